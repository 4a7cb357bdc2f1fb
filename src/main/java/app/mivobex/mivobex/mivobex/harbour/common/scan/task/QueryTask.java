/*
 * The entries are fetched once into session.results and reused by later runs on the same session.
 * Each CleanTask calls back on a pool thread; shared atomic counters and a synchronized list
 * collect the results, and whichever callback brings the count to total calls TaskSession.finish.
 * session.running must be true and session.handler set before run.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import android.os.Parcel;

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
 * Loads the entries once if needed, then runs a {@link CleanTask} for each of them
 * and reports progress and the result to the session.
 */
public class QueryTask implements Runnable {
    public final TaskSession session;
    public final boolean force;

    public QueryTask(TaskSession session, boolean force) {
        this.session = session;
        this.force = force;
    }

    @Override
    public void run() {
        if (session.results.isEmpty()) {
            session.results.addAll(AppConfig.query(
                    RunningAppInfo.class,
                    new MemoryConfig(Parcel.obtain()),
                    false, false, false, false));
        }

        final int total = session.results.size();
        try {
            if (total == 0) {
                // With no entries, the listener gets the empty list and a total of 0.
                TaskSession.finish(session, session.results, 0);
                return;
            }

            final AtomicLong bytes = new AtomicLong(0);
            final AtomicInteger done = new AtomicInteger(0);
            final List<RunningAppInfo> found = Collections.synchronizedList(new ArrayList<RunningAppInfo>());

            for (final RunningAppInfo query : session.results) {
                // Checked only between launches; tasks already started keep running and still call
                // back.
                if (!session.running.get()) return;
                BackgroundTask<RunningAppInfo, Void, RunningAppInfo>
                        task = new CleanTask(force, new BackgroundTask.Listener<Void, RunningAppInfo>() {

                    @Override
                    public void onSucceeded(RunningAppInfo result) {
                        if (result != null) {
                            // Example: entries of 10, 20 and 30 bytes give a total of 60 once the
                            // third callback, on whichever thread, brings count to 3.
                            bytes.addAndGet(result.getSize());
                            found.add(result);
                        }
                        // Counted once the entry is kept, so the one call that reaches total
                        // sees every entry.
                        final int count = done.incrementAndGet();
                        if (result != null) {
                            if (session.running.get()) {
                                session.handler.post(new SessionProgressTask(session, count, total, result));
                            }
                        }
                        // A null result still counts, so the run can finish even when some entries
                        // come back null.
                        if (count == total) {
                            TaskSession.finish(session, found, bytes.get());
                        }
                    }

                    @Override
                    public void onFailed(int code, Exception ex) {
                        // TaskSession.fail maps the code, and only the first failure or finish of
                        // the run reaches the listener.
                        session.fail(code, ex.getMessage());
                    }

                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onProgress(Void progress) {
                    }
                });

                task.execute(ThreadPools.getInstance().executor, new RunningAppInfo[]{query});
                session.tasks.add(task);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // An exception while launching the tasks is reported as code 4.
            session.fail(4, e.getMessage());
        }
    }
}
