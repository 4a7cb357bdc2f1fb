/*
 * Holds the client state of one memory scan: each listener with the Handler it is called on, the
 * scanning flag, and the stub handed to the service. ScanServiceConnection reads the map and the
 * flag to send service events out. notifyFailed, removeListener, stop and release end the scan.
 * Changing scanning from true to false with compareAndSet lets only one ending, a result or a
 * failure, reach listeners per scan.
 */
package cleaner.memory.boost.scan.core.client.remote.scanner;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import lite.manager.clean.dor.junk.core.memory.MemoryService;

import mango.ad.plugin.base.BaseApplication;

import app.cleaner.sdk.core.engine.module.HandlerHelper;
import app.cleaner.sdk.core.engine.module.memory.IAppMemoryProcessListener;
import app.cleaner.sdk.core.engine.module.memory.IMemoryService;
import app.cleaner.sdk.core.engine.module.memory.MemoryServiceManager;
import app.mivobex.mivobex.mivobex.harbour.common.scan.query.village.ServiceConnector;
import cleaner.memory.boost.scan.core.task.MemoryScanListener;
import cleaner.memory.boost.scan.core.task.MemoryScanTask;

public class MemoryScanManager {
    /**
     * Set by ScanServiceConnection just before it starts the service scan; this is the stub the
     * service reports through.
     */
    public IAppMemoryProcessListener callback;
    /**
     * ConcurrentHashMap lets the service callbacks iterate while listeners are added or removed,
     * without a ConcurrentModificationException.
     */
    public final Map<MemoryServiceManager.ProgressListener, Handler> listeners = new ConcurrentHashMap();
    public final AtomicBoolean scanning = new AtomicBoolean(false);

    public final void notifyFailed(final int code, final String message) {
        // Only the caller that changes scanning from true to false notifies anyone; a later call,
        // such as the one stop makes after a scan has ended, does nothing.
        if (this.scanning.compareAndSet(true, false)) {
            Iterator iterator = this.listeners.keySet().iterator();

            while (iterator.hasNext()) {
                final MemoryServiceManager.ProgressListener listener = (MemoryServiceManager.ProgressListener) iterator.next();
                Handler handler = this.listeners.get(listener);
                if (handler != null) {
                    // Each listener hears onFailed on its own Handler; an unfinished
                    // MemoryScanListener task is also marked finished so that waiters on
                    // notifyFinished are released.
                    handler.post(new Runnable() {
                        public void run() {
                            if (listener != null) {
                                ((MemoryServiceManager.ScanCallback) listener).onFailed(code, message);
                                if (!(listener instanceof MemoryScanListener)) return;
                                MemoryScanListener scanListener = (MemoryScanListener) listener;
                                if (!MemoryScanTask.isCompleted(scanListener.task)) {
                                    MemoryScanTask task = scanListener.task;
                                    task.finished = true;
                                    task.notifyFinished();
                                }
                            }

                        }
                    });
                }
            }

            // Listeners are dropped once the failure is posted, so no later event reaches them;
            // stop then calls notifyFailed again, which returns at once because scanning is
            // already false.
            this.listeners.clear();
            this.stop();
        }

    }

    public void addListener(final MemoryServiceManager.ProgressListener listener, Handler handler) {
        // ConcurrentHashMap rejects null keys, hence the null check here and in removeListener.
        if (listener != null) {
            this.listeners.put(listener, HandlerHelper.getHandler(handler));
        }
    }

    public void removeListener(MemoryServiceManager.ProgressListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
            // Removing the last listener cancels the scan, since nobody is left to report to.
            if (this.listeners.isEmpty()) {
                this.stop();
            }
        }

    }

    public void stop() {
        // Reports code 1 Canceled to listeners if a scan is still running, then binds to
        // MemoryService only to call its stop and unbind.
        this.notifyFailed(1, "Canceled");
        final ServiceConnector serviceBinder = new ServiceConnector();
        serviceBinder.bind(new Intent(BaseApplication.appContext, MemoryService.class), new ServiceConnector.Callback() {
            public void onDisconnected() {
                serviceBinder.unbind();
            }

            public void onConnected(IBinder binder) {
                try {
                    IMemoryService.Stub.asInterface(binder).stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Unbinding follows the try block, so it runs even when stop throws.
                serviceBinder.unbind();
            }
        });
    }

    public void release() {
        // Clearing first means the Canceled failure from stop reaches no listener.
        this.listeners.clear();
        this.stop();
    }
}
