/*
 * Callback interface that hands a RealPeopleAuthPopupActivity to its single method.
 */
package app.auth.popup;

import com.evrano.sanaig.ui.popup.RealPeopleAuthPopupActivity;

public interface RealPeopleAuthListener {
    void onRealPeopleAuth(RealPeopleAuthPopupActivity popupActivity);
}
