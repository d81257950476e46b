/*
 * Injects UnlockWechatActivity: the component is cast to UnlockWechatActivityInjector and handed
 * this object.
 */
package com.evrano.sanaig.ui.wechat;

import com.evrano.sanaig.base.HiltInjectedActivity;

public abstract class Hilt_UnlockWechatActivity extends HiltInjectedActivity {
    @Override
    protected void inject(Object component) {
        ((UnlockWechatActivityInjector) component).inject((UnlockWechatActivity) this);
    }
}
