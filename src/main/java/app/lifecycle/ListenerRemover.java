/*
 * Wraps removing one listener from one activity's registry list as a Runnable, so the removal can
 * be run later.
 */
package app.lifecycle;

import android.app.Activity;

import java.util.List;

/**
 * Removes a listener registered for an activity from a {@link LifecycleListenerRegistry}.
 */
public class ListenerRemover implements Runnable {
    public final LifecycleListenerRegistry registry;
    public final Activity activity;
    public final LifecycleListener listener;

    public ListenerRemover(LifecycleListenerRegistry registry, Activity activity,
            LifecycleListener listener) {
        this.registry = registry;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<LifecycleListener> list = registry.listenersByActivity.get(activity);
        // Skips activities with no list or an empty one; remove drops only the first equal entry.
        if (list != null && !list.isEmpty()) {
            list.remove(listener);
        }
    }
}
