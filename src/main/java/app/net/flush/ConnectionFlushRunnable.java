/*
 * Defers a call to the static method c.f with a stored object of type c and a boolean. This lets
 * the call be handed to anything that accepts a Runnable.
 */
package app.net.flush;

import com.netease.nimlib.net.a.b.a.c;

public final class ConnectionFlushRunnable implements Runnable {
    public final c connection;

    public final boolean flag;

    public ConnectionFlushRunnable(c connection, boolean flag) {
        this.connection = connection;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        c.f(this.connection, this.flag);
    }
}
