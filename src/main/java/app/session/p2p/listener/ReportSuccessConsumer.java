/*
 * Shows a short toast saying the report succeeded on the chat screen whenever the report request
 * emits a value. The emitted value is ignored.
 */
package app.session.p2p.listener;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.ToastHelper;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReportSuccessConsumer implements Consumer {
    public final P2PMessageActivity activity;

    @Override
    public final void accept(Object obj) {
        P2PMessageActivity activity = this.activity;
        Objects.requireNonNull(activity);
        ToastHelper.showToast(activity, "举报成功");
    }

    public ReportSuccessConsumer(P2PMessageActivity activity) {
        this.activity = activity;
    }
}
