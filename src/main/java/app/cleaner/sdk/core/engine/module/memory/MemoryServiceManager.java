package app.cleaner.sdk.core.engine.module.memory;

import android.content.Intent;
import android.os.Handler;
import android.os.Parcel;

import androidx.annotation.NonNull;

import java.util.List;

import app.mivobex.mivobex.mivobex.harbour.common.scan.query.village.ServiceConnector;
import app.cleaner.sdk.core.engine.module.memory.remote.MemoryConfig;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import cleaner.memory.boost.scan.core.client.remote.scanner.MemoryScanManager;
import cleaner.memory.boost.scan.core.client.remote.scanner.ScanServiceConnection;
import lite.manager.clean.dor.junk.core.memory.MemoryService;

import mango.ad.plugin.base.BaseApplication;

/**
 * Process-wide singleton. The holder class creates it on the first getInstance().
 */
public class MemoryServiceManager {

    public static class Holder {
        public static final MemoryServiceManager INSTANCE = new MemoryServiceManager();
    }

    private MemoryServiceManager() {}

    public static MemoryServiceManager getInstance() {
        return Holder.INSTANCE;
    }

    public MemoryScanManager task;
    /**
     * Every start call shares this one request.
     */
    public MemoryConfig request = new MemoryConfig(Parcel.obtain());

    /**
     * Synchronized so replacing the task is atomic. A running task is canceled first, then the new
     * task binds to MemoryService through ScanServiceConnection.
     */
    public final synchronized void start(boolean reScanCache, boolean force, final ProgressListener progressListener, final Handler handler) {
        if( task != null && task.scanning.get()) {
            task.stop();
        }

        task= new MemoryScanManager();
        task.addListener(progressListener, handler);

        if(task.scanning.compareAndSet(false,true)) {
            final ServiceConnector conn = new ServiceConnector();
            Intent i = new Intent(BaseApplication.context, MemoryService.class);
            conn.bind(i, new ScanServiceConnection(task, conn, reScanCache, force, request));
        }
    }

    public interface ProgressListener {
    }


    /**
     * This only detaches the given listener. The task keeps running while other listeners remain.
     */
    public synchronized void cancel(@NonNull ProgressListener callback) {
        if( task != null) {
            task.removeListener(callback);
        }
    }

    /**
     * What a listener passed to start hears, each call on its Handler: started, one progress per
     * app, then either the apps sorted by size with their total bytes, or a failure (1 "Canceled",
     * 4 an exception, 5 "Service Disconnected").
     */
    public interface ScanCallback extends ProgressListener {
        void onStarted();

        void onProgress(int index, int total, RunningAppInfo info);

        void onFinished(List<RunningAppInfo> apps, long totalSize);

        void onFailed(int code, String message);
    }
}
