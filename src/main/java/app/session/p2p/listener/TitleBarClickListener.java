/*
 * Handles title bar clicks on the one-to-one chat screen. Action id 2 behaves like the back
 * button. Action id 3 opens a confirmation dialog asking whether to report the user and noting
 * that violators will be penalized. Only confirming calls P2PMessageActivity.k with the activity.
 * All other ids are ignored.
 */
package app.session.p2p.listener;

import android.view.View;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.Objects;

public final class TitleBarClickListener implements CommonTitleBar.OnTitleBarListener {
    public final P2PMessageActivity activity;

    @Override // com.wuhenzhizao.titlebar.widget.CommonTitleBar.OnTitleBarListener
    public final void onClicked(View v, int id, String title) {
        P2PMessageActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (id == 2) {
            activity.onBackPressed();
            return;
        }
        if (id == 3) {
            // A fresh PopupInfo is created for each dialog, so no settings carry over from an
            // earlier popup.
            PopupInfo popupConfig = new PopupInfo();
            OnConfirmListener confirmListener = () -> P2PMessageActivity.k(activity);
            PopupType position = PopupType.Center;
            ConfirmPopupView popupView = new ConfirmPopupView(activity, 0);
            popupView.title = "确定要举报吗？";
            popupView.content = "若该用户经查违规，我们会对其进行处罚";
            // Hint, button labels and the cancel listener are left null, so pressing cancel just
            // closes the dialog.
            popupView.hint = null;
            popupView.cancelText = null;
            popupView.confirmText = null;
            popupView.cancelListener = null;
            popupView.confirmListener = confirmListener;
            // False keeps the cancel button visible, which gives the user a way out of the report.
            popupView.isHideCancel = false;
            popupView.popupInfo = popupConfig;
            popupView.show();
        }
    }

    public TitleBarClickListener(P2PMessageActivity activity) {
        this.activity = activity;
    }
}
