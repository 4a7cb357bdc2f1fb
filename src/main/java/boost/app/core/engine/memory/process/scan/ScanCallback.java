/*
 * Collects the results of per-app memory tasks. Each non-null result is added to the shared size
 * total and list and, when the manager has a callback, to that listener's MemoryScanTask session,
 * and a ScanSizeEvent is posted. The AtomicInteger and AtomicLong come from the caller, so
 * counting and summing hold when tasks finish on different threads. The call that brings finished
 * up to totalToCalc sorts the list and runs a FinishedTask once. onFailed instead marks the
 * session failed and notifies it.
 */
package boost.app.core.engine.memory.process.scan;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import cleaner.memory.boost.scan.core.ProgressReporter;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import cleaner.memory.boost.scan.core.client.remote.scanner.FinishedTask;
import cleaner.memory.boost.scan.core.event.ScanSizeEvent;
import cleaner.memory.boost.scan.core.task.MemoryScanListener;
import cleaner.memory.boost.scan.core.task.MemoryScanTask;
import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import org.greenrobot.eventbus.EventBus;

public class ScanCallback implements BackgroundTask.Listener {
    public final List infos;
    public final AtomicInteger finished;
    public final int totalToCalc;
    public final AtomicLong totalSize;
    public final ScanManager manager;

    public ScanCallback(ScanManager manager, AtomicInteger finished, AtomicLong totalSize, List infos, int totalToCalc) {
        super();
        this.manager = manager;
        this.finished = finished;
        this.totalSize = totalSize;
        // Wraps the caller's list so that adds from concurrent onSucceeded calls are synchronized.
        this.infos = Collections.synchronizedList(infos);
        this.totalToCalc = totalToCalc;
    }

    @Override
    public void onSucceeded(Object state) {

        RunningAppInfo info = (RunningAppInfo) state;
        // A null state skips every update in this block but is still counted below.
        if (info != null) {
            this.totalSize.addAndGet(info.getSize());
            this.infos.add(info);
            ScanManager.Callback callback = this.manager.callback;
            if (callback != null) {
                // manager.callback must be a MemoryScanListener; any other Callback
                // implementation throws ClassCastException here.
                MemoryScanTask session = ((MemoryScanListener) callback).task;
                // Each app's size is added to both the session's scannedSize and its totalSize.
                session.scannedSize += info.getSize();
                session.totalSize += info.getSize();
                if (session.sizeListener != null) {
                    ((ProgressReporter) session.sizeListener).onProgress(session.scannedSize, info.getPackageName());
                }
                ScanSizeEvent event = new ScanSizeEvent();
                event.finished = false;
                event.size = session.totalSize;
                EventBus.getDefault().post(event);
                // session.apps receives apps in completion order, while infos is only sorted at
                // the end.
                session.apps.add(info);
            }
        }
        // Counted once the app is kept, null results too, so the one call that reaches
        // totalToCalc reports every app.
        // Equality, not >=, so the final report fires once; with totalToCalc of 0 it never fires.
        if (this.finished.incrementAndGet() == this.totalToCalc) {
            // SizeComparator orders apps largest size first, so FinishedTask receives the biggest
            // apps at the front.
            Collections.sort(this.infos, new SizeComparator(this));
            ScanManager.Callback callback = this.manager.callback;
            if (callback != null) {
                new FinishedTask(null, (MemoryScanListener) callback, this.infos, this.totalSize.get()).run();
            }
        }
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onProgress(Object progress) {
    }

    /**
     * Does not increment finished, so a failed app never counts toward totalToCalc. Any single
     * failure marks the whole session failed and calls notifyFinished.
     */
    @Override
    public void onFailed(int errorCode, Exception e) {
        ScanManager.Callback callback = this.manager.callback;
        if (callback != null) {
            e.getMessage();
            MemoryScanTask session = ((MemoryScanListener) callback).task;
            session.failed = true;
            session.notifyFinished();
        }
    }
}
