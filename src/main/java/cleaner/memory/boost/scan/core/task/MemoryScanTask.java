/*
 * A mutable record shared between the scan code and whoever waits for it; only notifyFinished
 * takes its lock.
 */
package cleaner.memory.boost.scan.core.task;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of one memory scan as a listener keeps it: the apps, the sizes summed so far and
 * whether the scan has ended.
 */
public class MemoryScanTask {
    public boolean finished;
    public boolean failed;
    public long accumulatedSize;
    public long totalSize;
    public long scannedSize;
    public List apps = new ArrayList();
    /**
     * Told each app's running size; a ProgressReporter.
     */
    public SizeListener sizeListener;

    public static boolean isCompleted(MemoryScanTask task) {
        return task.finished;
    }

    /**
     * Marks the scan ended and wakes whoever waits on this task.
     */
    public synchronized void notifyFinished() {
        finished = true;
        // Both steps run inside the lock that notifyAll requires; a waiter should loop on wait
        // until finished is true.
        notifyAll();
    }

    public interface SizeListener {
    }
}
