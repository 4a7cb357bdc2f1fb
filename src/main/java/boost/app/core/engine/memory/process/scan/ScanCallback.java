package boost.app.core.engine.memory.process.scan;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import boost.app.core.engine.memory.ScanProgressHandler;
import boost.app.core.engine.memory.clean.CleanSession;
import boost.app.core.engine.memory.clean.SessionScanCallback;
import boost.app.core.engine.memory.event.MemoryEvent;
import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import org.greenrobot.eventbus.EventBus;

/**
 * Gathers per-process results; when the finished count reaches totalToCalc, sorts them and reports
 * the list with its summed size.
 */
public class ScanCallback implements BackgroundTask.Listener {
    public final List infos;
    public final AtomicInteger finished;
    public final int totalToCalc;
    public final AtomicLong totalSize;
    public final ScanManager manager;

    public ScanCallback(ScanManager scanManager, AtomicInteger atomicInteger, AtomicLong atomicLong, List list, int i) {
        super();
        this.manager = scanManager;
        this.finished = atomicInteger;
        this.totalSize = atomicLong;
        this.infos = list;
        this.totalToCalc = i;
    }

    @Override
    public void onSucceeded(Object state) {

        RunningAppInfo info = (RunningAppInfo) state;
        // Counted before the null check, so tasks that yield null still count toward completion.
        this.finished.incrementAndGet();
        if (info != null) {
            this.totalSize.addAndGet(info.getSize());
            this.infos.add(info);
            ScanManager.Callback callback = this.manager.callback;
            if (callback != null) {
                this.finished.get();
                // manager.callback must be a SessionScanCallback; any other Callback
                // implementation throws ClassCastException here.
                SessionScanCallback scanCallback = (SessionScanCallback) callback;
                CleanSession session = scanCallback.session;
                long processSize = session.processSize;
                // Each app's size is added to both the session's processSize and its totalSize.
                session.processSize = info.getSize() + processSize;
                CleanSession totalSession = scanCallback.session;
                long sessionTotal = totalSession.totalSize;
                totalSession.totalSize = info.getSize() + sessionTotal;
                CleanSession progressSession = scanCallback.session;
                CleanSession.ProgressListener listener = progressSession.progressListener;
                if (listener != null) {
                    long reportedSize = progressSession.processSize;
                    String packageName = info.getPackageName();
                    ((ScanProgressHandler) listener).onProgress(reportedSize, packageName);
                }
                // finished=false marks an in-progress event carrying the session's running total.
                MemoryEvent event = new MemoryEvent();
                event.finished = false;
                event.size = scanCallback.session.totalSize;
                EventBus.getDefault().post(event);
                ((List) scanCallback.session.scannedApps).add(info);
            }
        }
        // Equality, not >=, so the final report fires once; with totalToCalc of 0 it never fires.
        if (this.finished.get() == this.totalToCalc) {
            Collections.sort(this.infos, new SizeComparator(this));
            ScanManager.Callback callback = this.manager.callback;
            if (callback != null) {
                List sorted = this.infos;

                long totalSize = this.totalSize.get();
                ((SessionScanCallback) callback).onScanFinished(sorted, totalSize);
            }
        }
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onProgress(Object progress) {
        Void unused = (Void) progress;
    }

    @Override
    public void onFailed(int errorCode, Exception e) {
        // A failure does not increment finished, so the session is marked failed and finished here
        // instead.
        ScanManager.Callback callback = this.manager.callback;
        if (callback != null) {
            e.getMessage();
            CleanSession session = ((SessionScanCallback) callback).session;
            session.failed = true;
            session.finish();
        }
    }
}
