/*
 * Service-side implementation of IMemoryService, kept as one process-wide instance. start and stop
 * manage a CallbackHub that fans one scan out to many listeners. cancelAll tears down the
 * TaskSession that IMemoryService's scan transaction creates, so the two paths keep separate
 * state.
 */
package app.cleaner.sdk.core.engine.module.memory;

import java.util.concurrent.ThreadPoolExecutor;

import app.cleaner.sdk.core.engine.module.HandlerHelper;
import app.cleaner.sdk.core.engine.module.memory.remote.MemoryConfig;
import app.mivobex.mivobex.mivobex.harbour.common.scan.task.CallbackHub;
import app.mivobex.mivobex.mivobex.harbour.common.scan.task.ScanTask;
import app.mivobex.mivobex.mivobex.harbour.common.scan.task.StartBroadcaster;
import app.mivobex.mivobex.mivobex.harbour.common.scan.task.TaskSession;
import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import app.cleaner.sdk.core.engine.module.task.ThreadPools;

public class MemoryServiceImpl extends IMemoryService.Stub {

    /**
     * The holder class loads only on the first getInstance call, giving lazy, thread-safe creation
     * through class initialization.
     */
    public static class Holder {
        public static final MemoryServiceImpl INSTANCE = new MemoryServiceImpl();
    }

    public MemoryServiceImpl() {}

    public static MemoryServiceImpl getInstance() {
        return Holder.INSTANCE;
    }

    public CallbackHub callbackHub;
    public TaskSession session;
    /**
     * The pool size passed is coreCount()/2 + 1, so 5 when coreCount returns 8.
     */
    public final ThreadPoolExecutor executor = ThreadPools.create(ThreadPools.coreCount() / 2 + 1);

    @Override
    public void stop() {
        if(callbackHub != null && callbackHub.running.get()) {
            callbackHub.cancel();
        }
    }

    public void cancelAll() {
        // The session is failed with code 1 "Canceled" before its tasks are cancelled. Exceptions
        // from a task's cancel are ignored so the rest still get cancelled.
        if( session != null && session.running.get()) {
            session.fail(1, "Canceled");

            for (BackgroundTask c : session.tasks) {
                if (c != null) {
                    try {
                        c.cancel(true);
                    } catch (Exception e) {
                    }
                }
            }
            session.tasks.clear();
        }
    }

    @Override
    public synchronized void start(boolean reScanCache, boolean force, MemoryConfig request, IAppMemoryProcessListener progressListener) {

        // force cancels any running hub and always starts a new one, while without force a running
        // hub just gains the listener.
        if ( force ) {
            stop();
        } else if ( callbackHub != null && callbackHub.running.get()) {

            callbackHub.addListener(progressListener);
            return;
        }
        callbackHub = new CallbackHub();
        callbackHub.addListener(progressListener);

        if(callbackHub.running.compareAndSet(false, true)) {
            callbackHub.handler = HandlerHelper.getHandler(null);
            callbackHub.results.clear();
            callbackHub.handler.post(new StartBroadcaster(callbackHub));
            // The scan runs on a fresh thread, not the executor.
            new Thread(new ScanTask(callbackHub, request, reScanCache)).start();

        }
    }
}
