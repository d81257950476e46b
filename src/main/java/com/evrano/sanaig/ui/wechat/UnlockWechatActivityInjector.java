package com.evrano.sanaig.ui.wechat;

/** Injection entry point for UnlockWechatActivity. */
public interface UnlockWechatActivityInjector {
    void inject(UnlockWechatActivity activity);
}
