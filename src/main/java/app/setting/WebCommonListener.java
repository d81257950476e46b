/*
 * Callback interface that hands a WebCommonActivity to its single method.
 */
package app.setting;

import com.evrano.sanaig.ui.setting.WebCommonActivity;

public interface WebCommonListener {
    void onWebCommon(WebCommonActivity activity);
}
