/*
 * Handles batches of incoming messages for the one-to-one chat screen. A batch for the open
 * conversation schedules a single call to the activity's method j. That call runs 500 ms later on
 * the main thread. Its subscription is tied to the activity's lifecycle through AutoDispose, so it
 * is dropped if the activity ends first. Empty or null batches are ignored, and any exception is
 * logged instead of thrown.
 */
package app.session.p2p.listener;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Observable;

public final class SessionMessageObserver implements Observer, Serializable {
    public final P2PMessageActivity activity;

    @Override
    public final void onEvent(Object obj) {
        P2PMessageActivity activity = this.activity;
        List list = (List) obj;
        Objects.requireNonNull(activity);
        // Returning early here keeps get(0) below from failing on an empty list.
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            // Only the first message's session id is checked, and the whole batch is treated as
            // belonging to that session.
            if (((IMMessage) list.get(0)).getSessionId().equals(activity.sessionId)) {
                // The value "1" only triggers the call. The delay moves emission off the main
                // thread, so observeOn brings it back before j touches the activity.
                Observable<String> observable = Observable.just("1").delay(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
                AndroidLifecycleScopeProvider scopeProvider = AndroidLifecycleScopeProvider.from(activity);
                ((ObservableSubscribeProxy<String>) observable.to(AutoDispose.autoDisposable(scopeProvider))).subscribe((Consumer<String>) value -> activity.j(value));
            }
        } catch (Throwable throwable) {
            // Catching Throwable keeps a failure, such as a message with a null session id, from
            // escaping into the SDK's observer dispatch.
            com.elvishew.xlog.XLog.e(throwable);
        }
    }

    public SessionMessageObserver(P2PMessageActivity activity) {
        this.activity = activity;
    }
}
