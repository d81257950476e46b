/*
 * Builds MyCoinHistoryViewModel and passes it the ChargeRepository obtained from the injected
 * provider.
 */
package com.evrano.sanaig.ui.main.mycoin;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.ChargeRepository;

import javax.inject.Provider;

public final class MyCoinHistoryViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ChargeRepository> provider;

  public MyCoinHistoryViewModel_AssistedFactory(Provider<ChargeRepository> provider) {
    this.provider = provider;
  }

  @NonNull
  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // provider.get() runs on each create() call, so the repository is resolved lazily. The
    // SavedStateHandle is not used.
    return new MyCoinHistoryViewModel(provider.get());
  }
}
