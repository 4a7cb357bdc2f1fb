/*
 * Lazily created singleton holding the current ScanTask, a thread pool and the listener that
 * TaskCallback forwards to.
 */
package app.cleaner.core.common.module.scan.apps;

import java.util.concurrent.ThreadPoolExecutor;

import app.cleaner.core.common.module.scan.folder.task.ScanTask;
import app.cleaner.sdk.core.engine.module.task.ThreadPools;

public class TaskManager {
    public ScanTask task;
    public ThreadPoolExecutor executor;
    public Listener listener;

    public static TaskManager getInstance() {
        return Holder.INSTANCE;
    }


    private TaskManager() {
        // Pool size is half the core count plus one: 8 cores give 8/2+1 = 5 threads, and 1 core
        // gives 0+1 = 1.
        executor = ThreadPools.create(ThreadPools.coreCount() / 2 + 1);
    }

    public static class Holder {
        public static final TaskManager INSTANCE = new TaskManager();
    }


    /**
     * Does nothing while no task has been set.
     */
    public synchronized void cancel() {
        if (task != null) {
            task.cancel(true);
        }
    }

    public interface Listener {
    }
}
