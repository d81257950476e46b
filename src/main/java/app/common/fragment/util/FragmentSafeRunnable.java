/*
 * Wraps a task so that it runs only while the given fragment is still attached to its host.
 */
package app.common.fragment.util;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.common.fragment.TFragment;

public final class FragmentSafeRunnable implements Runnable {
    public final TFragment fragment;

    public final Runnable task;

    public FragmentSafeRunnable(TFragment fragment, Runnable runnable) {
        this.fragment = fragment;
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Fragment fragment = this.fragment;
        Runnable runnable = this.task;
        // If the fragment has been removed by the time this runs, the task is skipped silently.
        // This keeps delayed work from touching a detached fragment.
        if (fragment.isAdded()) {
            runnable.run();
        }
    }
}
