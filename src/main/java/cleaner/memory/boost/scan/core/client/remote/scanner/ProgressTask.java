/*
 * Runs on the listener's Handler to pass on one progress report. For a MemoryScanListener, it adds
 * the app's size to the task's running sums, tells the task's size listener and posts a running
 * ScanSizeEvent.
 */
package cleaner.memory.boost.scan.core.client.remote.scanner;

import cleaner.memory.boost.scan.core.ProgressReporter;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import cleaner.memory.boost.scan.core.event.ScanSizeEvent;
import cleaner.memory.boost.scan.core.task.MemoryScanListener;
import cleaner.memory.boost.scan.core.task.MemoryScanTask;
import org.greenrobot.eventbus.EventBus;

import app.cleaner.sdk.core.engine.module.memory.MemoryServiceManager;

/**
 * Runs on the listener's Handler for each app the scan service reports.
 * A MemoryScanListener also keeps the app in its task.
 */
public class ProgressTask implements Runnable {

    public final MemoryServiceManager.ScanCallback listener;
    public final int current;
    public final int total;
    public final RunningAppInfo info;

    public ProgressTask(MemoryScanManager manager, MemoryServiceManager.ScanCallback listener, int current, int total, RunningAppInfo info) {
        this.listener = listener;
        this.current = current;
        this.total = total;
        this.info = info;
    }

    public void run() {
        listener.onProgress(current, total, info);
        if (!(listener instanceof MemoryScanListener)) return;
        MemoryScanTask task = ((MemoryScanListener) listener).task;
        // Both sums grow by this app's size; e.g. scannedSize 1000 plus an app of 300 gives 1300,
        // and onProgress then reports 1300 with the package name.
        task.scannedSize += info.getSize();
        task.totalSize += info.getSize();
        // The size listener is optional; without one, only the event and the app list are updated.
        if (task.sizeListener != null) {
            ((ProgressReporter) task.sizeListener).onProgress(task.scannedSize, info.getPackageName());
        }
        // A finished flag of false marks the size as a running total, which FinishedTask later
        // replaces with the final one.
        ScanSizeEvent event = new ScanSizeEvent();
        event.finished = false;
        event.size = task.totalSize;
        EventBus.getDefault().post(event);
        task.apps.add(info);
    }
}
