/*
 * A process-wide holder for the idle-process scan: the SizeScanTask that SizeTaskListener listens
 * to, the listener it reports to, and a fixed thread pool for the scan.
 */
package app.cleaner.core.junk.engine.scanner.size;

import java.util.concurrent.ThreadPoolExecutor;

import app.cleaner.core.junk.engine.scanner.size.task.SizeScanTask;
import app.cleaner.sdk.core.engine.module.task.ThreadPools;

/**
 * Holds the idle-process scan's task and its listener.
 */
public class SizeScanner {
    public Listener listener;
    /**
     * This is the task now running, which cancel acts on; it stays null until one is started.
     */
    public SizeScanTask task;
    public final ThreadPoolExecutor executor = ThreadPools.create(ThreadPools.coreCount() / 2 + 1);

    public static SizeScanner getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final SizeScanner INSTANCE = new SizeScanner();
    }

    /**
     * Does nothing until a task has been started.
     */
    public synchronized void cancel() {
        // Being synchronized, cancel sees a task stored by another thread in a synchronized block.
        if (task != null) {
            // Passing true lets a blocked worker be interrupted, and the task stops reporting to
            // its listener.
            task.cancel(true);
        }
    }

    /**
     * Marker type; callers cast it to SizeCallback.
     */
    public interface Listener {
    }
}
