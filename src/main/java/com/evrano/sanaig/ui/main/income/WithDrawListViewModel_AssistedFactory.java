/*
 * Builds WithDrawListViewModel from a ChargeRepository supplied through an injected provider.
 */
package com.evrano.sanaig.ui.main.income;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.ChargeRepository;

import javax.inject.Provider;

public final class WithDrawListViewModel_AssistedFactory implements ViewModelAssistedFactory
{
    public final Provider<ChargeRepository> chargeRepositoryProvider;

    public WithDrawListViewModel_AssistedFactory(Provider<ChargeRepository> chargeProvider)
    {
        chargeRepositoryProvider = chargeProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle)
    {
        // The provider is queried on every create() call rather than once at construction. The
        // SavedStateHandle argument goes unused.
        return new WithDrawListViewModel(chargeRepositoryProvider.get());
    }

}
