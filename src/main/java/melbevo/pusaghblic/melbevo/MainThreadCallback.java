/*
 * Base for Runnable tasks whose result is delivered to onResult on the main looper through
 * postResult.
 */
package melbevo.pusaghblic.melbevo;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.UiThread;

public abstract class MainThreadCallback<T> implements Runnable {

    @UiThread
    public abstract void onResult(T t);

    public final void postResult(final T t) {
        // A new main-looper Handler per call; onResult runs asynchronously, never inside
        // postResult.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MainThreadCallback.this.onResult(t);
            }
        });
    }
}
