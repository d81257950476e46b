// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.business.session.helper;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Lets code outside the open conversation put a message it just sent into that conversation's list. */
public final class MessageListPanelHelper {
    public interface LocalMessageObserver {
        void onAddMessage(IMMessage message);
    }

    private static final MessageListPanelHelper INSTANCE = new MessageListPanelHelper();
    private final List<LocalMessageObserver> observers = new CopyOnWriteArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return INSTANCE;
    }

    public void registerObserver(LocalMessageObserver observer, boolean register) {
        if (register) observers.add(observer); else observers.remove(observer);
    }

    public void notifyAddMessage(IMMessage message) {
        for (LocalMessageObserver observer : observers) observer.onAddMessage(message);
    }
}
