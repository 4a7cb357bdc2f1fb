/*
 * Binds to an Android service through the application context and reports connection changes to a
 * single Callback on the handler picked in bind. The connected flag changes only through
 * compare-and-set in connect and disconnect, so each change is reported once: connect acts only on
 * false to true, and disconnect only on true to false. A disconnect can come from the binder's
 * death, from onServiceDisconnected or from unbind. bind must have run before any of these paths,
 * since connect and disconnect both read handler.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.query.village;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.concurrent.atomic.AtomicBoolean;

import mango.ad.plugin.base.BaseApplication;

import app.cleaner.sdk.core.engine.module.HandlerHelper;

public class ServiceConnector {

    public IBinder binder;
    public Handler handler;
    public Callback callback;
    public AtomicBoolean connected = new AtomicBoolean(false);

    /**
     * Runs on a binder thread, which has no looper, so the looper check in disconnect posts
     * onDisconnected to the handler instead of calling it there.
     */
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            disconnect();
        }
    };

    public interface Callback {
        @WorkerThread
        void onConnected(IBinder binder);

        @WorkerThread
        void onDisconnected();
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            try {
                // Linked first: if linkToDeath throws, binder is not stored and connect is not
                // called, so the callback never hears of that service.
                service.linkToDeath(deathRecipient, 0);
                binder = service;
                connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            disconnect();
        }
    };

    public void unbind() {
        try {
            // Unbinds also before a binder has arrived, so a pending bind does not connect later.
            // Disconnect still runs afterwards to reset the flag and report once.
            if (connection != null) {
                BaseApplication.appContext.unbindService(connection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        disconnect();
    }

    public void bind(Intent intent, @NonNull Callback callback) {
        this.callback = callback;
        handler = HandlerHelper.getHandler(null);
        // With a live binder, no new bindService call is made and the existing binder goes to the
        // new callback.
        if (connected.get() && binder != null) {
            // connect() reports only a change, so the flag is dropped to tell the new callback.
            connected.set(false);
            connect();
        } else {
            BaseApplication.appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    public final void connect() {
        if (!connected.compareAndSet(false, true)) return;
        // The callback runs inline when already on the handler's looper, else it is posted; the
        // posted code reads callback when it runs, so a callback replaced by bind in between gets
        // the event.
        if (handler.getLooper() != Looper.myLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null)
                        callback.onConnected(binder);
                }
            });
        } else {
            if (callback != null)
                callback.onConnected(binder);
        }
    }

    public final void disconnect() {
        if (!connected.compareAndSet(true, false)) return;
        try {
            // A failure here is ignored so the reset and the report below still happen.
            binder.unlinkToDeath(deathRecipient, 0);
        } catch (Exception ignored) {
        }
        // Cleared so a later bind skips the reuse branch and calls bindService again.
        binder = null;
        if (handler.getLooper() != Looper.myLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null)
                        callback.onDisconnected();
                }
            });
        } else {
            if (callback != null)
                callback.onDisconnected();
        }
    }
}
