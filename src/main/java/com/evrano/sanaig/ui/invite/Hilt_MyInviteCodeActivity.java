/*
 * Injects MyInviteCodeActivity when HiltInjectedActivity's onCreate runs, casting the component to
 * MyInviteCodeActivityInjector.
 */
package com.evrano.sanaig.ui.invite;

import com.evrano.sanaig.base.HiltInjectedActivity;

public abstract class Hilt_MyInviteCodeActivity extends HiltInjectedActivity {
    @Override
    protected void inject(Object component) {
        ((MyInviteCodeActivityInjector) component).inject((MyInviteCodeActivity) this);
    }
}
