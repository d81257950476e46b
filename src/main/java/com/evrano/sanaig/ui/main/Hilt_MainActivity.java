/*
 * Injects MainActivity from HiltInjectedActivity's onCreate by casting the activity component to
 * MainActivityInjector.
 */
package com.evrano.sanaig.ui.main;

import com.evrano.sanaig.base.HiltInjectedActivity;

import app.inject.main.MainActivityInjector;

public abstract class Hilt_MainActivity extends HiltInjectedActivity {
    @Override
    protected void inject(Object component) {
        ((MainActivityInjector) component).inject((MainActivity) this);
    }
}
