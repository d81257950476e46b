/*
 * Injects ContactActivity: the given component is cast to ContactActivityInjector and handed this
 * object as a ContactActivity.
 */
package com.evrano.sanaig.ui.main.message;

import com.evrano.sanaig.base.HiltInjectedActivity;

import app.contact.ContactActivityInjector;

public abstract class Hilt_ContactActivity extends HiltInjectedActivity {
    @Override
    protected void inject(Object component) {
        ((ContactActivityInjector) component).inject((ContactActivity) this);
    }
}
