/*
 * Injects InComeActivity: the component is cast to InComeActivityInjector and handed this object
 * as an InComeActivity.
 */
package com.evrano.sanaig.ui.main.income;

import com.evrano.sanaig.base.HiltInjectedActivity;

import app.income.InComeActivityInjector;

public abstract class Hilt_InComeActivity extends HiltInjectedActivity {
    @Override
    protected void inject(Object component) {
        ((InComeActivityInjector) component).inject((InComeActivity) this);
    }
}
