/*
 * Injects SetSpecialWechatAffinityActivity: the component is cast to its injector interface and
 * handed this object.
 */
package com.evrano.sanaig.ui.wechat;

import com.evrano.sanaig.base.HiltInjectedActivity;

public abstract class Hilt_SetSpecialWechatAffinityActivity extends HiltInjectedActivity {
    @Override
    protected void inject(Object component) {
        ((SetSpecialWechatAffinityActivityInjector) component).inject((SetSpecialWechatAffinityActivity) this);
    }
}
