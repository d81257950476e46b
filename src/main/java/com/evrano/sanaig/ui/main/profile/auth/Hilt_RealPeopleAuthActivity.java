/*
 * Lazily creates the activity's dependency component and injects RealPeopleAuthActivity from it in
 * onCreate, before BaseActivity's onCreate. The component comes from one ActivityComponentManager,
 * created under componentManagerLock. onCreate casts the component to
 * RealPeopleAuthActivityInjector. The default ViewModel factory is taken from Hilt's activity
 * factories.
 */
package com.evrano.sanaig.ui.main.profile.auth;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.evrano.sanaig.base.BaseActivity;

import app.inject.main.profile.auth.RealPeopleAuthActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RealPeopleAuthActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so a manager assigned inside the lock is seen fully built by threads that read it
   * without the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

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

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Setting the flag before inject makes injection run at most once per instance; if inject
    // throws, a later onCreate does not retry it.
    if (!injected) {
      injected = true;
      ((RealPeopleAuthActivityInjector) generatedComponent()).inject((RealPeopleAuthActivity) this);
    }
    super.onCreate(savedInstanceState);
  }
}
