/*
 * Stand-in for XPopup (com.lxj.xpopup, not served): SimpleCallback as another minified build names
 * it, f = onDismiss.
 */
package d.t.b.f;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class f_2 extends SimpleCallback {
    public void f(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        f(popupView);
    }
}
