/*
 * Stand-in for XPopup (com.lxj.xpopup, not served): the options a popup is shown with.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean hasShadowBg = true;
    public SimpleCallback xPopupCallback;
}
