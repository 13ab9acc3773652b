/*
 * Thread that lowers itself to Android's background priority before running the given runnable, so
 * that work yields CPU to foreground threads.
 */
package app.thread;

import android.os.Process;

public final class PriorityThread extends Thread {
    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }

    public PriorityThread(Runnable runnable, String name) {
        super(runnable, name);
    }
}
