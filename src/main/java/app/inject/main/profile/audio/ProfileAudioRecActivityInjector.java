/*
 * Declares a single inject method that receives a ProfileAudioRecActivity instance.
 */
package app.inject.main.profile.audio;

import com.evrano.sanaig.ui.main.profile.audio.ProfileAudioRecActivity;

public interface ProfileAudioRecActivityInjector {

    void inject(ProfileAudioRecActivity activity);
}
