/*
 * Gives RealPeopleAuthActivity its Hilt activity component, which is built once on first request
 * and injects the activity in onCreate; ViewModels come from Hilt's activity factory when one
 * exists.
 */
package com.evrano.sanaig.ui.main.profile.realpeople;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.evrano.sanaig.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RealPeopleAuthActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that skips the lock still sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the base activity's factory when Hilt returns none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    /**
     * The casts assume the running instance is a RealPeopleAuthActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((RealPeopleAuthActivity_GeneratedInjector) generatedComponent()).injectRealPeopleAuthActivity((RealPeopleAuthActivity) this);
        // Injection runs first, so injected fields are set before the base onCreate runs.
        super.onCreate(savedInstanceState);
    }
}
