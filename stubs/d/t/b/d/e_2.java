/*
 * Stand-in for XPopup (com.lxj.xpopup, not served): PopupType as another minified build names it.
 */
package d.t.b.d;

public enum e_2 {
    Center
}
