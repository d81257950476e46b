/*
 * Stand-in for XPopup (com.lxj.xpopup, not served): PopupInfo as another minified build names it,
 * a = isDismissOnBackPressed, b = isDismissOnTouchOutside, e = xPopupCallback.
 */
package d.t.b.c;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class b_2 extends PopupInfo {
    public Boolean getA() {
        return isDismissOnBackPressed;
    }

    public void setA(Boolean value) {
        isDismissOnBackPressed = value;
    }

    public Boolean getB() {
        return isDismissOnTouchOutside;
    }

    public void setB(Boolean value) {
        isDismissOnTouchOutside = value;
    }

    public SimpleCallback getE() {
        return xPopupCallback;
    }

    public void setE(SimpleCallback callback) {
        xPopupCallback = callback;
    }
}
