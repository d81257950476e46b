/*
 * Injects BindInviteCodeActivity when HiltInjectedActivity's onCreate runs, casting the component
 * to BindInviteCodeActivityInjector.
 */
package com.evrano.sanaig.ui.invite;

import com.evrano.sanaig.base.HiltInjectedActivity;

public abstract class Hilt_BindInviteCodeActivity extends HiltInjectedActivity {
    @Override
    protected void inject(Object component) {
        ((BindInviteCodeActivityInjector) component).inject((BindInviteCodeActivity) this);
    }
}
