/*
 * Stand-in for XPopup's PopupType (com.lxj.xpopup, not served): where a popup is placed.
 */
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer, Position
}
