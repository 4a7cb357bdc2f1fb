package app.cleaner.sdk.core.engine.module.memory;

import android.content.Intent;
import android.os.Handler;
import android.os.Parcel;

import androidx.annotation.NonNull;

import app.cleaner.sdk.core.engine.module.memory.connection.ServiceTask;
import app.cleaner.sdk.core.engine.module.memory.connection.TaskConnection;
import app.cleaner.sdk.core.engine.module.memory.remote.MemoryConfig;
import app.cleaner.sdk.core.engine.module.memory.remote.ServiceBinder;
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

    public ServiceTask task;
    /**
     * Every start call shares this one request.
     */
    public MemoryConfig request = new MemoryConfig(Parcel.obtain());

    /**
     * Synchronized so replacing the task is atomic. A running task is canceled first, then the new
     * task binds to MemoryService through TaskConnection.
     */
    public final synchronized void start(boolean reScanCache, boolean force, final ProgressListener progressListener, final Handler handler) {
        if( task != null && task.running.get()) {
            task.cancel();
        }

        task= new ServiceTask();
        task.attach(progressListener, handler);
        ServiceTask task = this.task;
        final MemoryConfig request = this.request;

        ServiceTask t=task;
        if(t.running.compareAndSet(false,true)) {
            final ServiceBinder.Connector conn = new ServiceBinder.Connector();
            Intent i = new Intent(BaseApplication.context, MemoryService.class);
            conn.bind(i, new TaskConnection(t, conn, reScanCache, force, request));
        }
    }

    public interface ProgressListener {
    }


    /**
     * This only detaches the given listener, and the task keeps running.
     */
    public synchronized void cancel(@NonNull ProgressListener callback) {
        if( task != null) {
            task.detach(callback);
        }
    }

    public interface ScanCallback extends ProgressListener {
    }
}
