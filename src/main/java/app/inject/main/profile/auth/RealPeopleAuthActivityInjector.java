/*
 * Declares a single inject method that receives a RealPeopleAuthActivity instance.
 */
package app.inject.main.profile.auth;

import com.evrano.sanaig.ui.main.profile.auth.RealPeopleAuthActivity;

public interface RealPeopleAuthActivityInjector {

    void inject(RealPeopleAuthActivity activity);
}
