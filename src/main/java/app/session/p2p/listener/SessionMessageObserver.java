package app.session.p2p.listener;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import o.g;
import o.m;
import o.r.a.a;

import q.a.a.a.c.b;
import q.a.a.e.c;
import q.a.a.f.e.d.w_2;

/**
 * Refreshes this chat when incoming messages belong to the open session.
 */
public final class SessionMessageObserver implements Observer, Serializable {
    public final P2PMessageActivity activity;

    @Override
    public final void onEvent(Object obj) {
        P2PMessageActivity activity = this.activity;
        List list = (List) obj;
        Objects.requireNonNull(activity);
        // A null or empty batch is ignored.
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            // Only the first message's session id is checked, so the whole batch is taken to
            // belong to one session.
            if (((IMMessage) list.get(0)).getSessionId().equals(activity.sessionId)) {
                q.a.a.b.j observable = new w_2<>("1").e(500L, TimeUnit.MILLISECONDS).o(b.a());
                int scopeProviderValue = o.r.a.b.c;
                ((m) observable.w(g.w(new o.r.a.b(activity.getLifecycle(), a.a)))).c((c<String>) value -> activity.j(value));
            }
        } catch (Throwable throwable) {
            i.k.a.c.e(throwable);
        }
    }

    public SessionMessageObserver(P2PMessageActivity activity) {
        this.activity = activity;
    }
}
