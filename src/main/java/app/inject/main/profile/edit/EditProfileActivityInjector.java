/*
 * Declares a single inject method that receives an EditProfileActivity instance.
 */
package app.inject.main.profile.edit;

import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity;

public interface EditProfileActivityInjector {

    void inject(EditProfileActivity activity);
}
