package cleaner.memory.boost.scan.core.client.remote.scanner;

import java.util.List;

import cleaner.memory.boost.scan.core.client.remote.ScanCallbacks;
import cleaner.memory.boost.scan.core.event.ScanSizeEvent;
import cleaner.memory.boost.scan.core.task.MemoryScanListener;
import cleaner.memory.boost.scan.core.task.MemoryScanTask;
import org.greenrobot.eventbus.EventBus;

public class FinishedTask implements Runnable {

    public final ScanCallbacks.Listener listener;
    public final List apps;
    public final long totalSize;

    public FinishedTask(MemoryScanManager manager, ScanCallbacks.Listener listener, List apps, long totalSize) {
        this.listener = listener;
        this.apps = apps;
        this.totalSize = totalSize;
    }

    public void run() {
        ScanCallbacks.Listener current = this.listener;
        // A null listener gets nothing.
        if (current != null) {
            List scannedApps = this.apps;
            long size = this.totalSize;
            MemoryScanListener scanListener = (MemoryScanListener) current;
            MemoryScanTask task = scanListener.task;
            // The finished flag makes a repeated finish for the same task do nothing.
            if (!task.finished) {
                task.accumulatedSize += size;
                task.apps = scannedApps;
                task.finished = true;
                // The service's total replaces the sum built from progress reports, while
                // accumulatedSize keeps adding each finished total.
                task.totalSize = size;
                ScanSizeEvent event = new ScanSizeEvent();
                event.finished = true;
                event.size = size;
                EventBus.getDefault().post(event);
                scanListener.task.notifyFinished();
            }
        }
    }
}
