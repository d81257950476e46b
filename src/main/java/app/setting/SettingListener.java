/*
 * Callback interface that hands a SettingActivity to its single method.
 */
package app.setting;

import com.evrano.sanaig.ui.setting.SettingActivity;

public interface SettingListener {
    void onSetting(SettingActivity activity);
}
