/*
 * Builds WithDrawDetailViewModel from a UserRepository and a ChargeRepository. Each one is taken
 * from its injected provider only when the view model is created.
 */
package com.evrano.sanaig.ui.main.income;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.ChargeRepository;
import app.session.UserRepository;

import javax.inject.Provider;

public final class WithDrawDetailViewModel_AssistedFactory implements ViewModelAssistedFactory
{
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<ChargeRepository> chargeRepositoryProvider;

    public WithDrawDetailViewModel_AssistedFactory(Provider<UserRepository> userProvider, Provider<ChargeRepository> chargeProvider)
    {
        userRepositoryProvider = userProvider;
        chargeRepositoryProvider = chargeProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle)
    {
        // The order here is user repository then charge repository, the reverse of
        // InComeHomeViewModel_AssistedFactory, so keep it in step with this view model's
        // constructor. The savedStateHandle argument is ignored.
        return new WithDrawDetailViewModel(userRepositoryProvider.get(), chargeRepositoryProvider.get());
    }

}
