/*
 * Wraps the host context for TaskFragment and injects the fragment on attach, using a component
 * from a lazily created FragmentComponentManager. Both onAttach overloads go through
 * injectIfNeeded, which creates the wrapper and injects only while contextWrapper is null.
 * getContext returns that wrapper, and onGetLayoutInflater wraps the inflater so views inflated
 * here see the fragment's component. ViewModels default to Hilt's fragment factory.
 */
package com.evrano.sanaig.ui.main.task;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.evrano.sanaig.base.BaseFragment;

import app.inject.main.task.TaskFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TaskFragment extends BaseFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; getContext returns this field, so it returns null before attach.
   */
  public ContextWrapper contextWrapper;

  public boolean componentInjected = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Wraps the host context once and injects on the first attach.
  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      // The wrapper is made once; a later attach keeps the first wrapper, and the
      // onAttach(Activity) check fails if that attach is to a different activity.
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      if (!componentInjected) {
        componentInjected = true;
        ((TaskFragmentInjector) generatedComponent()).inject((TaskFragment) this);
      }
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so super.getContext already holds the host context that gets
    // wrapped.
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper around the parent inflater is built on each call, so views inflated through
    // it can reach the fragment's component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes when not yet attached (wrapper null) or when the wrapper's activity is the same one,
    // so a reattach to the same activity goes on to injectIfNeeded, which then does nothing.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Returns the wrapper rather than the raw host context, so callers get the context that
    // carries the component.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
