/*
 * Callback interface that hands a NewUserActivity to its single method.
 */
package app.newuser.ui;

import com.evrano.sanaig.ui.newuser.NewUserActivity;

public interface NewUserListener {
    void onNewUser(NewUserActivity activity);
}
