/*
 * Runs a wrapped task after setting the running thread to background priority; that priority stays
 * on the thread after the task ends.
 */
package app.download.util;

public final class PriorityRunnable implements Runnable {
    public final Runnable target;

    public PriorityRunnable(Runnable target) {
        this.target = target;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        target.run();
    }
}
