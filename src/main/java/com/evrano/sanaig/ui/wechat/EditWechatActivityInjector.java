package com.evrano.sanaig.ui.wechat;

/** Injection entry point for EditWechatActivity. */
public interface EditWechatActivityInjector {
    void inject(EditWechatActivity activity);
}
