/*
 * Creates a RealPeopleAuthViewModel for the assisted ViewModel factory, with a UserRepository
 * taken from its Provider.
 */
package com.evrano.sanaig.ui.main.profile.auth;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.UserRepository;

import javax.inject.Provider;

public final class RealPeopleAuthViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<UserRepository> provider;

  public RealPeopleAuthViewModel_AssistedFactory(
      Provider<UserRepository> provider) {
    this.provider = provider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    // The handle is ignored, and the provider is asked again on every create, so repository
    // sharing depends on its binding.
    return new RealPeopleAuthViewModel(provider.get());
  }
}
