/*
 * Declares a single inject method that receives a ProfileFragment instance.
 */
package app.inject.main.profile;

import com.evrano.sanaig.ui.main.profile.ProfileFragment;

public interface ProfileFragmentInjector {

    void inject(ProfileFragment fragment);
}
