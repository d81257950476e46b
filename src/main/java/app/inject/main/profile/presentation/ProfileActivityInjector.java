/*
 * Declares a single inject method that receives a ProfileActivity instance.
 */
package app.inject.main.profile.presentation;

import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity;

public interface ProfileActivityInjector {

    void inject(ProfileActivity activity);
}
