/*
 * Callback interface that hands an AboutActivity to its single method.
 */
package app.setting;

import com.evrano.sanaig.ui.setting.AboutActivity;

public interface AboutListener {
    void onAbout(AboutActivity activity);
}
