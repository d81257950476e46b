package com.evrano.sanaig.ui.invite;

/** Injection entry point for MyInviteCodeActivity. */
public interface MyInviteCodeActivityInjector {
    void inject(MyInviteCodeActivity activity);
}
