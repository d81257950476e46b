/*
 * Callback interface that hands a LogoutActivity to its single method.
 */
package app.setting;

import com.evrano.sanaig.ui.setting.LogoutActivity;

public interface LogoutListener {
    void onLogout(LogoutActivity activity);
}
