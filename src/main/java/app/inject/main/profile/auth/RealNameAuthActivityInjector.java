/*
 * Declares a single inject method that receives a RealNameAuthActivity instance.
 */
package app.inject.main.profile.auth;

import com.evrano.sanaig.ui.main.profile.auth.RealNameAuthActivity;

public interface RealNameAuthActivityInjector {

    void inject(RealNameAuthActivity activity);
}
