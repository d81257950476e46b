package com.evrano.sanaig.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * What each generated Hilt_ activity parent does, once: the activity component made on first use,
 * view models from Hilt's factory, and the screen injected before the base class's onCreate.
 */
public abstract class HiltInjectedActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public boolean injected;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /** Hands this screen to its injector on the component; a screen with no injected fields has nothing to hand. */
    protected void inject(Object component) {
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!injected) {
            injected = true;
            inject(generatedComponent());
        }
        super.onCreate(savedInstanceState);
    }
}
