package app.cleaner.core.common.module.scan.apps;

import java.util.Collections;
import java.util.List;

import app.cleaner.core.common.module.event.ScanEvent;
import app.cleaner.core.common.module.scan.apps.task.ScanProgress;
import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import app.cleaner.core.common.module.state.AppScanListener;
import app.cleaner.core.common.module.state.ScanState;
import lite.manager.clean.dor.junk.core.memory.common.HSAppInfo;

public class TaskCallback implements BackgroundTask.Listener {
    public long totalSize;
    public int lastCode;
    public final TaskManager manager;

    public TaskCallback(TaskManager callback) {
        this.manager = callback;
        this.totalSize = 0;
        this.lastCode = 0;
    }

    @Override
    public void onProgress(Object value) {
        // Each progress value must be a ScanProgress. totalSize keeps a running sum, and lastCode
        // holds the latest code.
        ScanProgress progress = (ScanProgress) value;
        AppItem item = progress.item;
        this.totalSize += item.melbevo();
        this.lastCode = progress.code;

        if (manager.listener != null) {
            AppScanListener listener = (AppScanListener) manager.listener;
            listener.onProgress(lastCode, item);
        }
    }

    @Override
    public void onSucceeded(Object value) {
        List<AppItem> result = (List<AppItem>) value;
        // The result is sorted largest first before the state receives it.
        Collections.sort(result, new SizeComparator(this));
        for (HSAppInfo info : result) {
            totalSize += info.melbevo();
        }

        if (manager.listener != null) {
            AppScanListener listener = (AppScanListener) manager.listener;
            // Only the first result completes the state. Later results still add to totalSize
            // here, but they leave the state and events untouched.
            if (!listener.state.finished) {
                long size = 0L;
                for (AppItem item : result) {
                    size += item.melbevo();
                }
                ScanState state = listener.state;
                // state.totalSize grows by this result's sum, while resultSize is replaced by it.
                state.totalSize += size;
                state.items = result;
                state.finished = true;
                state.resultSize = size;
                ScanEvent event = new ScanEvent();
                event.finished = true;
                // The event carries only the size of this result, not the running total.
                event.totalSize = listener.state.resultSize;
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                listener.state.notifyChanged();
            }
        }
    }

    @Override
    public void onFailed(int resultCode, Exception exception) {
        if (manager.listener != null) {
            exception.getMessage();
            // An error still marks the state finished and notifies observers, with no items
            // stored.
            ScanState state = ((AppScanListener) manager.listener).state;
            state.finished = true;
            state.notifyChanged();
        }
    }

    @Override
    public void onStarted() {
    }

    public void onCancelled() {
        if (manager.listener != null) {
            ((AppScanListener) manager.listener).onCancelled();
        }
    }
}
