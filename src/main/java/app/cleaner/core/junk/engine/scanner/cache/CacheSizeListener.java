/*
 * One instance serves every size query of a cache scan, and they all share the counter, byte total
 * and result list passed in. Each query's end adds to the counter, and a package with cache first
 * adds to the list, the total and the owning Scanner's running size. The call that brings the
 * counter up to total sorts the list and delivers it once.
 */
package app.cleaner.core.junk.engine.scanner.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.cleaner.core.junk.engine.scan.Scanner;
import app.cleaner.core.junk.engine.scan.StatusListener;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import app.cleaner.sdk.core.engine.module.task.BackgroundTask;

/**
 * Shared by all the size queries of one scan: keeps each package that has cache and, when the
 * last query ends, hands the list, largest first, and its total to the scanner's listener.
 */
public class CacheSizeListener implements BackgroundTask.Listener<Void, RunningAppInfo> {
    public final CacheScanner scanner;
    /**
     * The counter is shared by all the queries, and only the call whose increment reaches total
     * goes on to deliver.
     */
    public final AtomicInteger done;
    /**
     * This holds the cache bytes of this scan alone, apart from the Scanner's totalSize, which may
     * include other stages.
     */
    public final AtomicLong bytes;
    public final ArrayList<RunningAppInfo> results;
    /**
     * This is the number of queries started; the list is delivered only when that many have
     * reported, whether by success or by failure.
     */
    public final int total;

    public CacheSizeListener(CacheScanner scanner, AtomicInteger done, AtomicLong bytes, ArrayList<RunningAppInfo> results, int total) {
        this.scanner = scanner;
        this.done = done;
        this.bytes = bytes;
        this.results = results;
        this.total = total;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(Void progress) {
    }

    /**
     * A package with cache also goes to the progress, as the other scans' items do.
     */
    @Override
    public void onSucceeded(RunningAppInfo info) {
        // Null results and packages with no cache count toward done but are neither listed nor
        // summed.
        if (info != null && info.size > 0) {
            bytes.addAndGet(info.size);
            results.add(info);
            if (scanner.listener != null) {
                Scanner owner = ((StatusListener) scanner.listener).scanner;
                // The owner's running total grows with each package, so the callback sees a
                // climbing figure; 100 then 50 bytes report 100, then 150.
                owner.totalSize += info.size;
                if (owner.callback != null) {
                    owner.callback.onProgress(owner.totalSize, info.getLabel());
                }
            }
        }
        countDone();
    }

    /**
     * A failed query counts as done with nothing found.
     */
    @Override
    public void onFailed(int code, Exception e) {
        countDone();
    }

    private void countDone() {
        // With a total of 3, the first two ends return here and the third goes on to sort and
        // deliver.
        if (done.incrementAndGet() != total) {
            return;
        }
        Collections.sort(results, new Comparator<RunningAppInfo>() {
            @Override
            public int compare(RunningAppInfo a, RunningAppInfo b) {
                // The arguments are swapped to sort the largest first, so sizes 5 and 9 come out
                // as 9, 5.
                return Long.compare(b.size, a.size);
            }
        });
        // stop() clears the listener, so a scan that was stopped hears nothing more.
        if (scanner.listener != null) {
            ((StatusListener) scanner.listener).onComplete(results, bytes.get());
        }
    }
}
