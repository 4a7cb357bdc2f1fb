package cleaner.memory.boost.scan.core.client.remote.scanner;

import android.os.Handler;
import android.os.IBinder;

import java.util.Iterator;
import java.util.List;

import cleaner.memory.boost.scan.core.client.remote.IMemoryScanService;
import cleaner.memory.boost.scan.core.client.remote.IScanCallback;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import cleaner.memory.boost.scan.core.client.remote.ScanCallbacks;
import cleaner.memory.boost.scan.core.client.remote.service.ScanOptions;
import cleaner.memory.boost.scan.core.client.remote.service.binding.ServiceBinder;

/**
 * Starts a scan once the scan service binds. Relays the service's callbacks to every registered
 * listener on that listener's Handler.
 */
public class ScanServiceConnection implements ServiceBinder.ConnectionListener {
    public final MemoryScanManager manager;
    public final ServiceBinder serviceBinder;
    public final boolean includeSystem;
    public final boolean deepScan;
    public final ScanOptions options;

    public ScanServiceConnection(MemoryScanManager manager, ServiceBinder serviceBinder, boolean includeSystem, boolean deepScan, ScanOptions options) {
        this.manager = manager;
        this.serviceBinder = serviceBinder;
        this.includeSystem = includeSystem;
        this.deepScan = deepScan;
        this.options = options;
    }

    public void onConnected(IBinder binder) {
        IMemoryScanService service = IMemoryScanService.Stub.asInterface(binder);
        // If the scan was canceled before binding completed, no scan starts and the binding is
        // dropped below.
        if (this.manager.scanning.get()) {
            try {
                this.manager.callback = new IScanCallback.Stub() {
                    public void onStarted() {
                        MemoryScanManager scanManager = ScanServiceConnection.this.manager;
                        if (scanManager.scanning.get()) {
                            Iterator iterator = scanManager.listeners.keySet().iterator();

                            while (iterator.hasNext()) {
                                ScanCallbacks.Listener listener = (ScanCallbacks.Listener) iterator.next();
                                if (listener != null && listener instanceof ScanCallbacks.ProgressListener) {
                                    // The listener may be removed between reading its key and this
                                    // lookup, which leaves no Handler.
                                    Handler handler = (Handler) scanManager.listeners.get(listener);
                                    if (handler != null) {
                                        ScanCallbacks.ProgressListener progressListener = (ScanCallbacks.ProgressListener) listener;
                                        handler.post(new StartedTask(scanManager, progressListener));
                                    }
                                }
                            }
                        }
                    }

                    public void onFinished(List<RunningAppInfo> apps, long totalSize) {
                        MemoryScanManager scanManager = ScanServiceConnection.this.manager;
                        // Only the first of finish or failure wins this flag. A late finish after
                        // a cancel posts nothing but still unbinds.
                        if (scanManager.scanning.compareAndSet(true, false)) {
                            Iterator iterator = scanManager.listeners.keySet().iterator();

                            while (iterator.hasNext()) {
                                ScanCallbacks.Listener listener = (ScanCallbacks.Listener) iterator.next();
                                Handler handler = (Handler) scanManager.listeners.get(listener);
                                if (handler != null) {
                                    handler.post(new FinishedTask(scanManager, listener, apps, totalSize));
                                }
                            }

                            // scanning is already false here, so the notifyFailed inside stop
                            // returns at once. release clears the listeners and asks the service
                            // to stop.
                            scanManager.release();
                        }

                        ScanServiceConnection.this.serviceBinder.unbind();
                    }

                    public void onProgress(int current, int total, RunningAppInfo info) {
                        MemoryScanManager scanManager = ScanServiceConnection.this.manager;
                        if (scanManager.scanning.get()) {
                            Iterator iterator = scanManager.listeners.keySet().iterator();

                            while (iterator.hasNext()) {
                                ScanCallbacks.Listener listener = (ScanCallbacks.Listener) iterator.next();
                                if (listener != null && listener instanceof ScanCallbacks.ProgressListener) {
                                    Handler handler = (Handler) scanManager.listeners.get(listener);
                                    if (handler != null) {
                                        ScanCallbacks.ProgressListener progressListener = (ScanCallbacks.ProgressListener) listener;
                                        handler.post(new ProgressTask(scanManager, progressListener, current, total, info));
                                    }
                                }
                            }
                        }

                    }

                    // notifyFailed does nothing if the scan has already ended, but the binding is
                    // still dropped.
                    public void onFailed(int code, String message) {
                        ScanServiceConnection.this.manager.notifyFailed(code, message);
                        ScanServiceConnection.this.serviceBinder.unbind();
                    }
                };
                service.startScan(this.includeSystem, this.deepScan, this.options, this.manager.callback);
                // Returning keeps the binding open until onFinished or onFailed unbinds it.
                return;
            } catch (Exception e) {
                // Code 4 means creating the callback or calling startScan threw. Listeners are
                // told the scan ended.
                this.manager.notifyFailed(4, e.getMessage());
            }
        }

        this.serviceBinder.unbind();
    }

    /**
     * Code 5. Losing the service ends the scan as a failure.
     */
    public void onDisconnected() {
        this.manager.notifyFailed(5, "Service Disconnected");
        this.serviceBinder.unbind();
    }
}
