/*
 * Creates a TaskActionViewModel for the assisted ViewModel factory, taking an ApiHolder from its
 * Provider.
 */
package com.evrano.sanaig.ui.main.task;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.ApiHolder;

import javax.inject.Provider;

public final class TaskActionViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ApiHolder> provider;

  public TaskActionViewModel_AssistedFactory(
      Provider<ApiHolder> provider) {
    this.provider = provider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is unused; each call gets a new ViewModel and asks the provider again.
    return new TaskActionViewModel(provider.get());
  }
}
