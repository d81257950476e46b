package com.evrano.sanaig.ui.main.task;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.evrano.sanaig.base.BaseActivity;

import app.inject.main.task.TaskActionActivityInjector;
import i.p.a.a.a.d.c;

import p.a.a.c.c.a;
import p.a.b.b;

/**
 * Base for TaskActionActivity. It builds its component holder lazily and injects the subclass
 * once, before the base onCreate runs.
 */
public abstract class Hilt_TaskActionActivity extends BaseActivity implements b {
  public volatile a componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object a() {
    // Double-checked locking with a volatile field, so concurrent first calls create only one a.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new a(this);
        }
      }
    }
    return componentManager.a();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return c.o0(this);
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The flag keeps a second onCreate on this instance from injecting again.
    if (!injected) {
      injected = true;
      ((TaskActionActivityInjector) a()).inject((TaskActionActivity) this);
    }
    // Injected fields are already set when super.onCreate runs.
    super.onCreate(savedInstanceState);
  }
}
