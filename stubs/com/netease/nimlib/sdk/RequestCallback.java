// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): in-memory, one user per process.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
