/*
 * Injects ChargePopupActivity from HiltInjectedActivity's onCreate by casting the activity
 * component to ChargePopupActivityInjector.
 */
package com.evrano.sanaig.ui.charge;

import com.evrano.sanaig.base.HiltInjectedActivity;

import app.charge.pop.ChargePopupActivityInjector;

public abstract class Hilt_ChargePopupActivity extends HiltInjectedActivity {
    @Override
    protected void inject(Object component) {
        ((ChargePopupActivityInjector) component).inject((ChargePopupActivity) this);
    }
}
