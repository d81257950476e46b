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
import i.p.a.a.a.d.c;

import p.a.a.c.c.e;
import p.a.a.c.c.f;
import p.a.b.b;

/**
 * Base for TaskFragment. It injects on first attach and hands out a wrapped context in place of
 * the host's own.
 */
public abstract class Hilt_TaskFragment extends BaseFragment
    implements b {
  public ContextWrapper contextWrapper;

  public boolean componentInjected = false;

  public volatile e componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object a() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new e(this);
        }
      }
    }
    return componentManager.a();
  }

  // Wraps the host context once and injects on the first attach.
  public final void injectIfNeeded() {
    // Both onAttach overloads call this. The null check turns the later call into a no-op, so
    // wrapping and injection happen once per instance.
    if (contextWrapper == null) {
      contextWrapper = new f(super.getContext(), this);
      if (!componentInjected) {
        componentInjected = true;
        ((TaskFragmentInjector) a()).inject((TaskFragment) this);
      }
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new f(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on the first attach, while no wrapper exists. After that it passes only if e.c of the
    // wrapper is this same activity.
    c.U(wrappedContext == null
        || e.c(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Null until an onAttach has run injectIfNeeded.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return c.q0(this);
  }
}
