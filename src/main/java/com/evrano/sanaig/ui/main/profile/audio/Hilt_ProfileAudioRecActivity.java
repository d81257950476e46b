package com.evrano.sanaig.ui.main.profile.audio;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.evrano.sanaig.base.BaseActivity;

import app.inject.main.profile.audio.ProfileAudioRecActivityInjector;

import i.p.a.a.a.d.c;

import p.a.a.c.c.a;
import p.a.b.b;

public abstract class Hilt_ProfileAudioRecActivity extends BaseActivity implements b
{
    public boolean injected;

    /**
     * Marked volatile so the unlocked first check in a() sees a manager fully assigned by another
     * thread.
     */
    public volatile a componentManager;

    public final Object componentManagerLock;

    public Hilt_ProfileAudioRecActivity()
    {
        componentManagerLock = new Object();
        injected = false;
    }

    // Returns the generated component, creating its manager on first use.
    @Override
    public final Object a()
    {
        // Double-checked locking makes sure the manager is created at most once, even when a() is
        // called from several threads.
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                if (componentManager == null)
                {
                    componentManager = new a(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return c.o0(this);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Injection runs only once, and before super.onCreate, so injected fields are set before
        // the base class runs its creation code.
        if (!injected)
        {
            injected = true;
            ((ProfileAudioRecActivityInjector)a()).inject((ProfileAudioRecActivity) this);
        }
        super.onCreate(savedInstanceState);
    }
}
