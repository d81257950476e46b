/*
 * Stand-in for FaceUnity's OnFUControlListener (demo module, not served): what BeautyControlView
 * reports beauty changes to; the app calls none of its members.
 */
package com.faceunity;

public interface OnFUControlListener {
}
