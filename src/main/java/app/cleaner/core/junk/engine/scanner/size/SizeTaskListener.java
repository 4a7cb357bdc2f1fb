/*
 * Relays the idle-process scan's reports to the listener held on SizeScanner, cast to
 * SizeCallback, numbering each found app. Success sums the result into the owning Scanner's
 * totals, marks the stage done, posts a finished SizeStatus and triggers the report. Failure
 * closes the stage with whatever total was already stored.
 */
package app.cleaner.core.junk.engine.scanner.size;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.cleaner.core.junk.engine.scan.Scanner;
import app.cleaner.core.junk.engine.scan.SizeCallback;
import app.cleaner.core.junk.engine.status.SizeStatus;
import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

/**
 * Passes each idle app found to the scanner's SizeCallback and, when the task ends, stores the
 * list and its total on the Scanner, marks the size scan done and asks for the report.
 */
public class SizeTaskListener implements BackgroundTask.Listener<RunningAppInfo, List<RunningAppInfo>> {
    public final SizeScanner scanner;
    /**
     * This is a one-based running count of the items relayed by this listener; it is never reset.
     */
    public int found;

    public SizeTaskListener(SizeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onStarted() {
        if (scanner.listener != null) {
            ((SizeCallback) scanner.listener).onStart();
        }
    }

    @Override
    public void onProgress(RunningAppInfo item) {
        // The count goes up before the call, so the first app is reported as 1.
        if (scanner.listener != null) {
            ((SizeCallback) scanner.listener).onItemFound(++found, item);
        }
    }

    /**
     * Only the first completion counts; the list replaces the items taken in as progress.
     */
    @Override
    public void onSucceeded(List<RunningAppInfo> result) {
        if (scanner.listener == null) {
            return;
        }
        Scanner owner = ((SizeCallback) scanner.listener).scanner;
        // The sizeDone guard makes one of the two end callbacks act, once per Scanner.
        if (!owner.sizeDone) {
            long size = 0L;
            for (RunningAppInfo item : result) {
                size += item.getSize();
            }
            // The stage's sum is added to the grand total only here, once; two apps of 300 and 200
            // bytes add 500.
            owner.grandTotal += size;
            // Keeping the task's list rather than the relayed items avoids counting any app twice.
            owner.sizeItems = result;
            owner.sizeDone = true;
            owner.sizeTotal = size;
            SizeStatus status = new SizeStatus();
            status.finished = true;
            status.size = size;
            EventBus.getDefault().post(status);
            owner.report();
        }
    }

    @Override
    public void onFailed(int code, Exception e) {
        if (scanner.listener == null) {
            return;
        }
        Scanner owner = ((SizeCallback) scanner.listener).scanner;
        // A failure still marks the stage done, so the report is not held back waiting for it.
        if (!owner.sizeDone) {
            owner.sizeDone = true;
            SizeStatus status = new SizeStatus();
            status.finished = true;
            // The status repeats the stored sizeTotal, and grandTotal is left as it was.
            status.size = owner.sizeTotal;
            EventBus.getDefault().post(status);
            owner.report();
        }
    }
}
