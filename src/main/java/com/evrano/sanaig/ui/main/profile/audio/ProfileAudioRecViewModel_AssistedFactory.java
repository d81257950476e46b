/*
 * Builds ProfileAudioRecViewModel around a UserRepository drawn from the injected provider.
 */
package com.evrano.sanaig.ui.main.profile.audio;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.session.UserRepository;

import javax.inject.Provider;

public final class ProfileAudioRecViewModel_AssistedFactory implements ViewModelAssistedFactory
{
    public final Provider<UserRepository> provider;
    public ProfileAudioRecViewModel_AssistedFactory(Provider<UserRepository> provider)
    {
        this.provider = provider;
    }

    @NonNull
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle)
    {
        // The repository is fetched only when create() is called, not when this factory is
        // constructed. The savedStateHandle argument is dropped.
        return new ProfileAudioRecViewModel(provider.get());
    }

}
