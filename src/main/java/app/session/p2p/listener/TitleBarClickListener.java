package app.session.p2p.listener;

import android.view.View;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import i.s.b.c.c;
import i.s.b.d.f;

import java.util.Objects;

/**
 * Handles title bar clicks. Action id 2 goes back and id 3 asks for confirmation before reporting.
 * Every other id is ignored.
 */
public final class TitleBarClickListener implements CommonTitleBar.e {
    public final P2PMessageActivity activity;

    @Override // com.wuhenzhizao.titlebar.widget.CommonTitleBar.e
    public final void a(View v, int id, String title) {
        P2PMessageActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (id == 2) {
            activity.onBackPressed();
            return;
        }
        if (id == 3) {
            c popupConfig = new c();
            i.s.b.f.c confirmListener = () -> P2PMessageActivity.k(activity);
            f position = f.Center;
            // The popup is set up by assigning its fields directly, so every assignment must come
            // before m() is called.
            ConfirmPopupView popupView = new ConfirmPopupView(activity, 0);
            popupView.C = "确定要举报吗？";
            popupView.D = "若该用户经查违规，我们会对其进行处罚";
            popupView.E = null;
            popupView.F = null;
            popupView.G = null;
            popupView.w = null;
            // P2PMessageActivity.k runs only through this listener, after the user confirms.
            popupView.x = confirmListener;
            popupView.K = false;
            popupView.a_4 = popupConfig;
            popupView.m();
        }
    }

    public TitleBarClickListener(P2PMessageActivity activity) {
        this.activity = activity;
    }
}
