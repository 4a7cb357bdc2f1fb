/*
 * Delivers a finished scan to one listener on its Handler by calling onFinished with the app list
 * and total size. For a MemoryScanListener, it also records the result in that listener's task and
 * posts a final ScanSizeEvent.
 */
package cleaner.memory.boost.scan.core.client.remote.scanner;

import java.util.List;

import cleaner.memory.boost.scan.core.event.ScanSizeEvent;
import cleaner.memory.boost.scan.core.task.MemoryScanListener;
import cleaner.memory.boost.scan.core.task.MemoryScanTask;
import org.greenrobot.eventbus.EventBus;

import app.cleaner.sdk.core.engine.module.memory.MemoryServiceManager;

public class FinishedTask implements Runnable {

    public final MemoryServiceManager.ProgressListener listener;
    public final List apps;
    public final long totalSize;

    public FinishedTask(MemoryScanManager manager, MemoryServiceManager.ProgressListener listener, List apps, long totalSize) {
        this.listener = listener;
        this.apps = apps;
        this.totalSize = totalSize;
    }

    public void run() {
        if (listener != null) {
            ((MemoryServiceManager.ScanCallback) listener).onFinished(apps, totalSize);
            // A MemoryScanListener also keeps the result in its task.
            if (!(listener instanceof MemoryScanListener)) return;
            MemoryScanTask task = ((MemoryScanListener) listener).task;
            // The finished flag lets this record step run at most once per task, so a second
            // result cannot add its size again; e.g. accumulatedSize 2000 plus totalSize 5000
            // gives 7000 on the first result only.
            if (!task.finished) {
                task.accumulatedSize += totalSize;
                task.apps = apps;
                task.finished = true;
                task.totalSize = totalSize;
                ScanSizeEvent event = new ScanSizeEvent();
                // A finished flag of true tells event subscribers that size is the final total
                // rather than a running sum.
                event.finished = true;
                event.size = totalSize;
                EventBus.getDefault().post(event);
                // Wakes anything waiting on this task only after its fields hold the result.
                task.notifyFinished();
            }
        }
    }
}
