/*
 * Stand-in for XPopup (com.lxj.xpopup, not served): the options a popup is shown with.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public PopupType popupType;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean hasShadowBg = true;
    public Boolean autoDismiss = true;
    public Boolean isDestroyOnDismiss = false;
    public SimpleCallback xPopupCallback;
}
