package com.evrano.sanaig.ui.main.message;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.evrano.sanaig.base.BaseActivity;

import app.contact.ContactActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ContactActivity extends BaseActivity implements GeneratedComponentManager<Object>
{
    public boolean injected;

    /**
     * Marked volatile so the unlocked first check in generatedComponent() sees a manager fully assigned by another
     * thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock;

    public Hilt_ContactActivity()
    {
        componentManagerLock = new Object();
        injected = false;
    }

    // Returns the generated component, creating its manager on first use.
    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking makes sure the manager is created at most once, even when generatedComponent() is
        // called from several threads.
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                if (componentManager == null)
                {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Injection runs once, and before super.onCreate, so injected fields are set before the
        // base class runs its creation code.
        if (!injected)
        {
            injected = true;
            ((ContactActivityInjector)generatedComponent()).inject((ContactActivity) this);
        }
        super.onCreate(savedInstanceState);
    }

}
