/*
 * Listens for custom notifications for the one-to-one chat screen and passes on only those that
 * belong to its open conversation. Notifications for other sessions, or for session types other
 * than P2P, are dropped.
 */
package app.session.p2p.listener;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.io.Serializable;

public final class CommandNotificationObserver implements Observer, Serializable {
    public final P2PMessageActivity activity;

    @Override
    public final void onEvent(Object obj) {
        P2PMessageActivity activity = this.activity;
        CustomNotification customNotification = (CustomNotification) obj;
        // Both checks must pass. equals is called on the activity's own session id, so a
        // notification with a null session id simply does not match.
        if (activity.sessionId.equals(customNotification.getSessionId()) && customNotification.getSessionType() == SessionTypeEnum.P2P) {
            activity.showCommandMessage(customNotification);
        }
    }

    public CommandNotificationObserver(P2PMessageActivity activity) {
        this.activity = activity;
    }
}
