/*
 * Receives the running-app memory scan from MemoryServiceManager and records it as the Scanner's
 * residual results. Each progress step adds to the running and residual totals, posts an
 * unfinished ResidualStatus and keeps the app. Completion or failure posts a finished
 * ResidualStatus and asks the Scanner to report. residualDone is both the end marker and the guard
 * against handling an end twice.
 */
package app.cleaner.core.junk.engine.scan;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.cleaner.core.junk.engine.status.ResidualStatus;
import app.cleaner.sdk.core.engine.module.memory.MemoryServiceManager;
import app.feature.scan.callback.junk.JunkScanProgressListener;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

public class PackageCallback implements MemoryServiceManager.ScanCallback {
    public final Scanner scanner;

    public PackageCallback(Scanner junkScanner) {
        super();
        this.scanner = junkScanner;
    }

    @Override
    public void onStarted() {
    }

    /**
     * Each running app adds its memory to the overall total; the status event carries the total
     * so far.
     */
    @Override
    public void onProgress(int index, int total, RunningAppInfo info) {
        Scanner owner = this.scanner;
        owner.totalSize += info.getSize();
        owner.residualSize += info.getSize();
        if (owner.callback != null) {
            ((JunkScanProgressListener) owner.callback).onProgress(owner.totalSize, info.getLabel());
        }
        ResidualStatus status = new ResidualStatus();
        status.finished = false;
        status.size = owner.residualSize;
        EventBus.getDefault().post(status);
        owner.residualItems.add(info);
    }

    /**
     * Only the first completion counts, as with the cache scan.
     */
    @Override
    public void onFinished(List<RunningAppInfo> apps, long totalSize) {
        // residualDone is also set by the Scanner's timeout, so a completion that arrives after it
        // is dropped.
        if (!this.scanner.residualDone) {
            this.scanner.grandTotal += totalSize;
            // The service's final list replaces the one built up in onProgress, and the subtotal
            // below is set rather than added, so apps already summed during progress are not
            // counted twice in residualSize.
            this.scanner.residualItems = apps;
            this.scanner.residualDone = true;
            this.scanner.residualSize = totalSize;
            ResidualStatus status = new ResidualStatus();
            status.finished = true;
            status.size = totalSize;
            EventBus.getDefault().post(status);
            this.scanner.report();
        }
    }

    /**
     * A failed scan counts as done with what it found so far.
     */
    @Override
    public void onFailed(int code, String message) {
        if (!this.scanner.residualDone) {
            this.scanner.residualDone = true;
            ResidualStatus status = new ResidualStatus();
            status.finished = true;
            status.size = this.scanner.residualSize;
            EventBus.getDefault().post(status);
            this.scanner.report();
        }
    }
}
