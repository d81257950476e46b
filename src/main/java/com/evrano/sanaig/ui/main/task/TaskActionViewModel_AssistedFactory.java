package com.evrano.sanaig.ui.main.task;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.ApiHolder;

import r.a.a;

/**
 * Builds TaskActionViewModel. The SavedStateHandle is ignored, and an ApiHolder is fetched from
 * provider on every create.
 */
public final class TaskActionViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final a<ApiHolder> provider;

  public TaskActionViewModel_AssistedFactory(
      a<ApiHolder> provider) {
    this.provider = provider;
  }

  @Override
  @NonNull
  public ViewModel create(SavedStateHandle handle) {
    return new TaskActionViewModel(provider.get());
  }
}
