// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): in-memory, one user per process.
package com.netease.nimlib.sdk;

/** The outcome of a service call; the callback hears it once it is set (at once when already known). */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
