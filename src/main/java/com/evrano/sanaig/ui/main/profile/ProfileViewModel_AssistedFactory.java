/*
 * Builds ProfileViewModel instances through Hilt's assisted ViewModel factory interface, fetching
 * the UserRepository from the injected provider at each create call.
 */
package com.evrano.sanaig.ui.main.profile;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.UserRepository;
import javax.inject.Provider;

public final class ProfileViewModel_AssistedFactory implements ViewModelAssistedFactory {

    public final Provider<UserRepository> repositoryProvider;

    public ProfileViewModel_AssistedFactory(Provider<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The repository is resolved here, when the ViewModel is created rather than when the
        // factory is built; the SavedStateHandle is not passed on.
        return new ProfileViewModel(repositoryProvider.get());
    }
}
