package com.evrano.sanaig.ui.main.income;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.ChargeRepository;
import app.session.UserRepository;

import r.a.a;

/**
 * Builds InComeHomeViewModel from the charge and user repositories. The SavedStateHandle argument
 * is not used.
 */
public final class InComeHomeViewModel_AssistedFactory implements ViewModelAssistedFactory
{
    public final a<ChargeRepository> chargeRepositoryProvider;
    public final a<UserRepository> userRepositoryProvider;

    public InComeHomeViewModel_AssistedFactory(a<ChargeRepository> chargeProvider, a<UserRepository> userProvider)
    {
        chargeRepositoryProvider = chargeProvider;
        userRepositoryProvider = userProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle)
    {
        // Both holders are read on every create, with charge passed first to match this
        // constructor's order.
        return new InComeHomeViewModel(chargeRepositoryProvider.get(), userRepositoryProvider.get());
    }

}
