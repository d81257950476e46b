/*
 * Creates InComeHistoryViewModel instances for the view-model machinery. The constructor stores
 * the repository provider. Each create() call takes one ChargeRepository from that provider and
 * passes it to a new view model.
 */
package com.evrano.sanaig.ui.main.income;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.ChargeRepository;

import javax.inject.Provider;

/**
 * Builds InComeHistoryViewModel from the charge repository. The SavedStateHandle argument is not
 * used.
 */
public final class InComeHistoryViewModel_AssistedFactory implements ViewModelAssistedFactory
{
    public final Provider<ChargeRepository> chargeRepositoryProvider;

    public InComeHistoryViewModel_AssistedFactory(Provider<ChargeRepository> chargeProvider)
    {
        chargeRepositoryProvider = chargeProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle)
    {
        // Each call builds a new view model, and nothing here caches it.
        return new InComeHistoryViewModel(chargeRepositoryProvider.get());
    }

}
