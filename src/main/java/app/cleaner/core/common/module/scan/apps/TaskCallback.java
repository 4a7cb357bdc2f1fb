/*
 * Receives the folder scan's callbacks and forwards them to the shared TaskManager's listener,
 * which is cast to FileCallback whenever it is set. Progress values stream single matched items to
 * the listener as they are found. Success sorts the final list largest first and stores it, its
 * summed size and a done flag in the listener's Scanner, then posts a finished FileStatus on the
 * EventBus and asks the Scanner to report. Failure only marks the Scanner done and reports.
 */
package app.cleaner.core.common.module.scan.apps;

import java.util.Collections;
import java.util.List;

import app.cleaner.core.junk.engine.status.FileStatus;
import app.cleaner.core.common.module.scan.folder.task.Request;
import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import app.cleaner.core.junk.engine.scan.FileCallback;
import app.cleaner.core.junk.engine.scan.Scanner;
import lite.manager.clean.dor.junk.core.memory.common.HSAppInfo;

public class TaskCallback implements BackgroundTask.Listener {
    public long totalSize;
    public int lastCode;
    public final TaskManager manager;

    public TaskCallback(TaskManager manager) {
        this.manager = manager;
        this.totalSize = 0;
        this.lastCode = 0;
    }

    @Override
    public void onProgress(Object value) {
        // Each progress value must be a Request. totalSize keeps a running sum, and lastCode
        // holds the latest code.
        Request progress = (Request) value;
        AppItem item = progress.item;
        this.totalSize += item.getSize();
        this.lastCode = progress.code;

        if (manager.listener != null) {
            FileCallback listener = (FileCallback) manager.listener;
            listener.onItemFound(lastCode, item);
        }
    }

    @Override
    public void onSucceeded(Object value) {
        // This is the list returned by ScanTask.doInBackground.
        List<AppItem> result = (List<AppItem>) value;
        Collections.sort(result, new SizeComparator(this));
        for (HSAppInfo info : result) {
            totalSize += info.getSize();
        }

        if (manager.listener != null) {
            FileCallback listener = (FileCallback) manager.listener;
            // The fileDone flag lets the results be stored and the event posted at most once;
            // after onFailed or an earlier success has set it, this block is skipped.
            if (!listener.scanner.fileDone) {
                long size = 0L;
                for (AppItem item : result) {
                    size += item.getSize();
                }
                Scanner state = listener.scanner;
                // grandTotal grows by this result's sum, while fileSize is replaced by it.
                state.grandTotal += size;
                state.fileItems = result;
                state.fileDone = true;
                state.fileSize = size;
                // The posted event carries the same sum just written to fileSize.
                FileStatus event = new FileStatus();
                event.finished = true;
                event.size = listener.scanner.fileSize;
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                listener.scanner.report();
            }
        }
    }

    @Override
    public void onFailed(int resultCode, Exception exception) {
        if (manager.listener != null) {
            exception.getMessage();
            Scanner state = ((FileCallback) manager.listener).scanner;
            // Setting the flag on failure too lets report run and keeps a later success from
            // storing results.
            state.fileDone = true;
            state.report();
        }
    }

    @Override
    public void onStarted() {
    }

    /**
     * Cancellation is passed straight to the FileCallback when a listener is set.
     */
    public void onCancelled() {
        if (manager.listener != null) {
            ((FileCallback) manager.listener).onCancelled();
        }
    }
}
