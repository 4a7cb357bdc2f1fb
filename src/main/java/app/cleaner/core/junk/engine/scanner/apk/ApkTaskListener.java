/*
 * Relays the APK scan task's reports to the listener held on ApkScanner, cast to AppCallback.
 * Start and each found item go straight through. Success and failure both end in finish, which
 * closes the APK stage on the owning Scanner only once and then triggers its report.
 */
package app.cleaner.core.junk.engine.scanner.apk;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

import app.cleaner.core.junk.engine.scan.AppCallback;
import app.cleaner.core.junk.engine.scan.Scanner;
import app.cleaner.core.junk.engine.status.ApkStatus;
import app.cleaner.sdk.core.engine.module.files.MediaFile;
import app.cleaner.sdk.core.engine.module.files.media.ScanProgress;
import app.cleaner.sdk.core.engine.module.task.BackgroundTask;

/**
 * Passes each APK found to the scanner's AppCallback and, when the task ends either way, marks
 * the APK scan done (Scanner's cacheDone flag) and asks for the report.
 */
public class ApkTaskListener implements BackgroundTask.Listener<ScanProgress, Map<String, List<MediaFile>>> {
    public final ApkScanner scanner;

    public ApkTaskListener(ApkScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onStarted() {
        // No listener means nobody is waiting, so the report is dropped and nothing fails.
        if (scanner.listener != null) {
            ((AppCallback) scanner.listener).onStart();
        }
    }

    @Override
    public void onProgress(ScanProgress progress) {
        // The task's own index and total pass through unchanged, so the callback can show, for
        // example, item 3 of 40.
        if (scanner.listener != null) {
            ((AppCallback) scanner.listener).onItemFound(progress.index, progress.total, progress.item);
        }
    }

    @Override
    public void onSucceeded(Map<String, List<MediaFile>> result) {
        // The result map is not read; sizes have already arrived through progress, so success and
        // failure end the same way.
        finish();
    }

    @Override
    public void onFailed(int code, Exception e) {
        finish();
    }

    private void finish() {
        if (scanner.listener == null) {
            return;
        }
        // The items and their sizes were taken in as progress.
        Scanner owner = ((AppCallback) scanner.listener).scanner;
        // The flag makes finish act once, even if both end callbacks arrive or a second scan's
        // task ends after the first.
        if (!owner.cacheDone) {
            owner.cacheDone = true;
            ApkStatus status = new ApkStatus();
            status.finished = true;
            // The status carries the APK total the owner gathered, not a figure worked out here.
            status.size = owner.apkSize;
            EventBus.getDefault().post(status);
            // The status is posted first, so subscribers see the APK stage as finished before
            // report runs.
            owner.report();
        }
    }
}
