/*
 * Unlike QueryTask, the entries are fetched fresh on every run with the given query and the
 * includeAll flag, and the found entries are sorted largest first before the final report. Each
 * MemoryTask calls back on a pool thread; atomic counters and a synchronized list gather the
 * results, and the callback that brings the count to total posts completion through the hub.
 * hub.running must be true and hub.handler set before run.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import melbevo.pusaghblic.melbevo.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import app.cleaner.sdk.core.engine.module.task.ThreadPools;
import app.cleaner.sdk.core.engine.module.memory.remote.MemoryConfig;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

/**
 * Lists the matching entries and runs a {@link MemoryTask} for each of them,
 * reporting progress and the entries sorted by size to the hub
 */
public class ScanTask implements Runnable {

    public final MemoryConfig query;
    public final CallbackHub hub;
    public final boolean includeAll;

    public ScanTask(CallbackHub hub, MemoryConfig query, boolean includeAll) {
        this.hub = hub;
        this.query = query;
        this.includeAll = includeAll;
    }

    @Override
    public void run() {
        try {
            final AtomicLong bytes = new AtomicLong(0);
            final AtomicInteger done = new AtomicInteger(0);
            final List<RunningAppInfo> found = Collections.synchronizedList(new ArrayList<RunningAppInfo>());
            // includeAll is passed as the fourth flag; the other three are always false.
            final List<RunningAppInfo> results = AppConfig.query(RunningAppInfo.class, query, false, includeAll, false, false);
            final int total = results.size();
            if (total == 0) {
                // No entries: the finish report is posted with an empty list and 0 bytes.
                hub.handler.post(new FinishBroadcaster(hub, found, 0L));
                return;
            }
            for (final RunningAppInfo result : results) {
                // Checked only between launches; tasks already running are left to
                // CallbackHub.cancel.
                if (!hub.running.get()) return;
                BackgroundTask<RunningAppInfo, Void, RunningAppInfo> task = new MemoryTask(new BackgroundTask.Listener<Void, RunningAppInfo>() {

                    @Override
                    public void onSucceeded(RunningAppInfo ret) {
                        if (ret != null) {
                            bytes.addAndGet(ret.getSize());
                            found.add(ret);
                        }
                        // Counted once the entry is kept, so the one call that reaches total
                        // sees every entry.
                        final int count = done.incrementAndGet();
                        if (ret != null) {
                            // Progress is always posted. ProgressBroadcaster drops it if the hub has
                            // become inactive.
                            hub.handler.post(new ProgressBroadcaster(hub, count, total, ret));
                        }
                        if (count == total) {
                            // Sorted only once all entries are in; for sizes 5, 40 and 12 the
                            // report lists 40, 12, 5.
                            Collections.sort(found, new SizeComparator());
                            CallbackHub.complete(hub, found, bytes.get());
                        }
                    }

                    @Override
                    public void onFailed(int code, Exception ex) {
                        // Each failed task posts its own error; nothing in this class limits that
                        // to one.
                        CallbackHub.fail(hub, code, ex.getMessage());
                    }

                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onProgress(Void progress) {
                    }
                });
                task.execute(ThreadPools.getInstance().executor, new RunningAppInfo[]{result});
                hub.tasks.add(task);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from the query or from launching tasks are reported as code 4.
            CallbackHub.fail(hub, 4, e.getMessage());
        }
    }
}
