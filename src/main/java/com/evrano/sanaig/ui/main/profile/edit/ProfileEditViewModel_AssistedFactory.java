/*
 * Creates a ProfileEditViewModel for the assisted ViewModel factory, passing a UserRepository from
 * the Provider.
 */
package com.evrano.sanaig.ui.main.profile.edit;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.UserRepository;

import javax.inject.Provider;

public final class ProfileEditViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<UserRepository> provider;

  public ProfileEditViewModel_AssistedFactory(
      Provider<UserRepository> provider) {
    this.provider = provider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on; a new ViewModel is built per call.
    return new ProfileEditViewModel(provider.get());
  }
}
