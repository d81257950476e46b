// Stand-in for the NIM UIKit (com.netease.nim.uikit, not published): on the in-memory IM of com.netease.nimlib.
package com.netease.nim.uikit.api.model.main;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the screens whose users' online state changed. */
public class OnlineStateChangeObservable {
    private final List<OnlineStateChangeObserver> observers = new CopyOnWriteArrayList<>();

    public void registerOnlineStateChangeListeners(OnlineStateChangeObserver observer, boolean register) {
        if (register) observers.add(observer); else observers.remove(observer);
    }

    public void notifyOnlineStateChange(Set<String> accounts) {
        for (OnlineStateChangeObserver observer : observers) observer.onlineStateChange(accounts);
    }
}
