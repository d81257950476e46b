/*
 * Builds NewUserActivity's dependency component on first use and, once per instance, hands the
 * activity to it in onCreate before BaseActivity's onCreate. generatedComponent creates one
 * ActivityComponentManager under double-checked locking. onCreate casts the component to
 * NewUserListener and calls onNewUser with this activity. Default ViewModel creation uses Hilt's
 * activity factory.
 */
package com.evrano.sanaig.ui.newuser;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.evrano.sanaig.base.BaseActivity;

import app.newuser.ui.NewUserListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NewUserActivity extends BaseActivity implements GeneratedComponentManager<Object> {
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
    if (!injected) {
      // The flag is set before the call, so onNewUser runs at most once per instance, even if it
      // throws.
      injected = true;
      ((NewUserListener) generatedComponent()).onNewUser((NewUserActivity) this);
    }
    super.onCreate(savedInstanceState);
  }
}
