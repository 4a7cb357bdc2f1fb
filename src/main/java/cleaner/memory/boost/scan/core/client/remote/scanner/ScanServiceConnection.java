/*
 * Binds the scan to the memory service. Once connected, and if the scan is still wanted, it builds
 * an IAppMemoryProcessListener stub, stores it on the MemoryScanManager and starts the service
 * scan with the given flags and options. The stub turns each service event into a StartedTask,
 * ProgressTask or FinishedTask, posted to every listener's Handler, or into notifyFailed on error.
 * The binding stays open while the scan runs and is released on result, error, disconnect or a
 * failed start.
 */
package cleaner.memory.boost.scan.core.client.remote.scanner;

import android.os.Handler;
import android.os.IBinder;

import java.util.Iterator;
import java.util.List;

import app.cleaner.sdk.core.engine.module.memory.IAppMemoryProcessListener;
import app.cleaner.sdk.core.engine.module.memory.IMemoryService;
import app.cleaner.sdk.core.engine.module.memory.MemoryServiceManager;
import app.cleaner.sdk.core.engine.module.memory.remote.MemoryConfig;
import app.mivobex.mivobex.mivobex.harbour.common.scan.query.village.ServiceConnector;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

public class ScanServiceConnection implements ServiceConnector.Callback {
    public final MemoryScanManager manager;
    public final ServiceConnector serviceBinder;
    public final boolean includeSystem;
    public final boolean deepScan;
    public final MemoryConfig options;

    public ScanServiceConnection(MemoryScanManager manager, ServiceConnector serviceBinder, boolean includeSystem, boolean deepScan, MemoryConfig options) {
        this.manager = manager;
        this.serviceBinder = serviceBinder;
        this.includeSystem = includeSystem;
        this.deepScan = deepScan;
        this.options = options;
    }

    public void onConnected(IBinder binder) {
        IMemoryService service = IMemoryService.Stub.asInterface(binder);
        // If the scan was cancelled before the service connected, scanning is false and the code
        // skips straight to unbind without starting anything.
        if (this.manager.scanning.get()) {
            try {
                // The service calls these methods, possibly on a binder thread; each one posts its
                // work to the listener's Handler so that callbacks run on that Handler's thread.
                this.manager.callback = new IAppMemoryProcessListener.Stub() {
                    public void onStarted() {
                        MemoryScanManager scanManager = ScanServiceConnection.this.manager;
                        // Started and progress events are dropped once the scan has ended, and
                        // they only reach listeners that are ScanCallbacks.
                        if (scanManager.scanning.get()) {
                            Iterator iterator = scanManager.listeners.keySet().iterator();

                            while (iterator.hasNext()) {
                                MemoryServiceManager.ProgressListener listener = (MemoryServiceManager.ProgressListener) iterator.next();
                                if (listener != null && listener instanceof MemoryServiceManager.ScanCallback) {
                                    Handler handler = scanManager.listeners.get(listener);
                                    if (handler != null) {
                                        MemoryServiceManager.ScanCallback progressListener = (MemoryServiceManager.ScanCallback) listener;
                                        handler.post(new StartedTask(scanManager, progressListener));
                                    }
                                }
                            }
                        }
                    }

                    public void onResult(List<RunningAppInfo> apps, long totalSize) {
                        MemoryScanManager scanManager = ScanServiceConnection.this.manager;
                        // The compareAndSet lets a result through only if no failure or cancel
                        // ended the scan first; after stop has set scanning to false, a late
                        // result is ignored but the binding is still released.
                        if (scanManager.scanning.compareAndSet(true, false)) {
                            Iterator iterator = scanManager.listeners.keySet().iterator();

                            while (iterator.hasNext()) {
                                MemoryServiceManager.ProgressListener listener = (MemoryServiceManager.ProgressListener) iterator.next();
                                Handler handler = scanManager.listeners.get(listener);
                                if (handler != null) {
                                    handler.post(new FinishedTask(scanManager, listener, apps, totalSize));
                                }
                            }

                            // The posted FinishedTasks keep their own listener, so clearing the
                            // map here does not affect them; stop sends no Canceled because
                            // scanning is already false, and it tells the service to stop.
                            scanManager.release();
                        }

                        ScanServiceConnection.this.serviceBinder.unbind();
                    }

                    public void onProgress(int current, int total, RunningAppInfo info) {
                        MemoryScanManager scanManager = ScanServiceConnection.this.manager;
                        if (scanManager.scanning.get()) {
                            Iterator iterator = scanManager.listeners.keySet().iterator();

                            while (iterator.hasNext()) {
                                MemoryServiceManager.ProgressListener listener = (MemoryServiceManager.ProgressListener) iterator.next();
                                if (listener != null && listener instanceof MemoryServiceManager.ScanCallback) {
                                    Handler handler = scanManager.listeners.get(listener);
                                    if (handler != null) {
                                        MemoryServiceManager.ScanCallback progressListener = (MemoryServiceManager.ScanCallback) listener;
                                        // Every listener gets its own ProgressTask with the same
                                        // info object, so each MemoryScanListener adds this app's
                                        // size to its own task.
                                        handler.post(new ProgressTask(scanManager, progressListener, current, total, info));
                                    }
                                }
                            }
                        }

                    }

                    public void onError(int code, String message) {
                        // The service's code and message reach listeners unchanged, but only if
                        // the scan is still running.
                        ScanServiceConnection.this.manager.notifyFailed(code, message);
                        ScanServiceConnection.this.serviceBinder.unbind();
                    }
                };
                // The stub is stored on the manager before start is called; returning here keeps
                // the binding open until onResult or onError unbinds it.
                service.start(this.includeSystem, this.deepScan, this.options, this.manager.callback);
                return;
            } catch (Exception e) {
                // Code 4 reports a failed start with the exception's message, and the code then
                // falls through to unbind.
                this.manager.notifyFailed(4, e.getMessage());
            }
        }

        this.serviceBinder.unbind();
    }

    public void onDisconnected() {
        // Code 5 reports a lost service; a scan that has already ended is not reported again.
        this.manager.notifyFailed(5, "Service Disconnected");
        this.serviceBinder.unbind();
    }
}
