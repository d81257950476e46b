package com.evrano.sanaig.ui.wechat;

/** Injection entry point for SetSpecialWechatAffinityActivity. */
public interface SetSpecialWechatAffinityActivityInjector {
    void inject(SetSpecialWechatAffinityActivity activity);
}
