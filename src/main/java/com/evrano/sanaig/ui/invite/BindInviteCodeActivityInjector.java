package com.evrano.sanaig.ui.invite;

/** Injection entry point for BindInviteCodeActivity. */
public interface BindInviteCodeActivityInjector {
    void inject(BindInviteCodeActivity activity);
}
