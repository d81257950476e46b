/*
 * Injects BindAlipayActivity: the given component is cast to BindAlipayActivityInjector and handed
 * this object as a BindAlipayActivity.
 */
package com.evrano.sanaig.ui.main.income;

import com.evrano.sanaig.base.HiltInjectedActivity;

import app.income.BindAlipayActivityInjector;

public abstract class Hilt_BindAlipayActivity extends HiltInjectedActivity {
    @Override
    protected void inject(Object component) {
        ((BindAlipayActivityInjector) component).inject((BindAlipayActivity) this);
    }
}
