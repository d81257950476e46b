package com.evrano.sanaig.ui.main.message;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.evrano.sanaig.base.BaseFragment;

import app.contact.AffinityContactFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AffinityContactFragment extends BaseFragment
    implements GeneratedComponentManager<Object> {

  /**
   * Marked volatile so the unlocked first check in generatedComponent() sees a manager fully assigned by another
   * thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  // Returns the generated component, creating its manager on first use.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null until injectIfNeeded has wrapped the parent context, which happens on attach.
    if (componentContext == null) {
      return null;
    }
    return componentContext;
  }

  public ContextWrapper componentContext;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get an inflater built from a FragmentContextWrapper over the base inflater.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads call this. Once componentContext is set, any later call does
    // nothing.
    injectIfNeeded();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Fails when the fragment is attached again to a different activity.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity)
        == activity, "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");

    injectIfNeeded();
  }

  public final void injectIfNeeded() {
    if (componentContext == null) {
      // Uses super.getContext because the override above returns null until this assignment.
      Context parentContext = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);

      // Fields are injected only once per instance, on the first attach.
      if (!injected) {
        injected = true;
        ((AffinityContactFragmentInjector) generatedComponent())
            .inject((AffinityContactFragment) this);
      }
    }
  }
}
