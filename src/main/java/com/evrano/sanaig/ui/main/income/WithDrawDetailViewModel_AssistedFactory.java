package com.evrano.sanaig.ui.main.income;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.ChargeRepository;
import app.session.UserRepository;

import r.a.a;

/**
 * Builds WithDrawDetailViewModel from the user and charge repositories. The SavedStateHandle
 * argument is not used.
 */
public final class WithDrawDetailViewModel_AssistedFactory implements ViewModelAssistedFactory
{
    public final a<UserRepository> userRepositoryProvider;
    public final a<ChargeRepository> chargeRepositoryProvider;

    public WithDrawDetailViewModel_AssistedFactory(a<UserRepository> userProvider, a<ChargeRepository> chargeProvider)
    {
        userRepositoryProvider = userProvider;
        chargeRepositoryProvider = chargeProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle)
    {
        // The user repository is passed first and the charge repository second, the reverse of the
        // income home factory.
        return new WithDrawDetailViewModel(userRepositoryProvider.get(), chargeRepositoryProvider.get());
    }

}
