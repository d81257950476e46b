/*
 * Builds InComeHomeViewModel for the lifecycle ViewModel machinery. It takes a ChargeRepository
 * and a UserRepository from injected providers.
 */
package com.evrano.sanaig.ui.main.income;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.ChargeRepository;
import app.session.UserRepository;

import javax.inject.Provider;

public final class InComeHomeViewModel_AssistedFactory implements ViewModelAssistedFactory
{
    public final Provider<ChargeRepository> chargeRepositoryProvider;
    public final Provider<UserRepository> userRepositoryProvider;

    public InComeHomeViewModel_AssistedFactory(Provider<ChargeRepository> chargeProvider, Provider<UserRepository> userProvider)
    {
        chargeRepositoryProvider = chargeProvider;
        userRepositoryProvider = userProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle)
    {
        // Each create() call fetches both repositories from their providers at that moment. The
        // charge repository is passed first and the user repository second, and the
        // SavedStateHandle is not passed on.
        return new InComeHomeViewModel(chargeRepositoryProvider.get(), userRepositoryProvider.get());
    }

}
