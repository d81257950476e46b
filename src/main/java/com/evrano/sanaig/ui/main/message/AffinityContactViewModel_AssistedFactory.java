/*
 * Creates AffinityContactViewModel instances for the view-model machinery. The constructor stores
 * the repository provider. Each create() call takes one UserRepository from that provider and
 * passes it to a new view model.
 */
package com.evrano.sanaig.ui.main.message;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.UserRepository;

import javax.inject.Provider;

/**
 * Builds AffinityContactViewModel from the user repository. The SavedStateHandle argument is not used.
 */
public final class AffinityContactViewModel_AssistedFactory implements ViewModelAssistedFactory {
    public final Provider<UserRepository> userRepositoryProvider;

    public AffinityContactViewModel_AssistedFactory(Provider<UserRepository> userProvider) {
        userRepositoryProvider = userProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Each call builds a new view model, and nothing here caches it.
        return new AffinityContactViewModel(userRepositoryProvider.get());
    }
}
