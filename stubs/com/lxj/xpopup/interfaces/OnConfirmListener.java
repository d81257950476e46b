/*
 * Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup, not served).
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
