/*
 * Injects EditWechatActivity: the component is cast to EditWechatActivityInjector and handed this
 * object.
 */
package com.evrano.sanaig.ui.wechat;

import com.evrano.sanaig.base.HiltInjectedActivity;

public abstract class Hilt_EditWechatActivity extends HiltInjectedActivity {
    @Override
    protected void inject(Object component) {
        ((EditWechatActivityInjector) component).inject((EditWechatActivity) this);
    }
}
