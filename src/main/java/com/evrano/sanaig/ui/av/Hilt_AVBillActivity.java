/*
 * Injects AVBillActivity from HiltInjectedActivity's onCreate by casting the activity component to
 * AVBillActivityInjector.
 */
package com.evrano.sanaig.ui.av;

import com.evrano.sanaig.base.HiltInjectedActivity;

import app.av.bill.AVBillActivityInjector;

public abstract class Hilt_AVBillActivity extends HiltInjectedActivity {
    @Override
    protected void inject(Object component) {
        ((AVBillActivityInjector) component).inject((AVBillActivity) this);
    }
}
