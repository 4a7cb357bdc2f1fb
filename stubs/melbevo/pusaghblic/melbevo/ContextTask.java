/*
 * Stand-in for the ad SDK's task that opens measurement for an ad with a context. There is no
 * measurement SDK here, so running it does nothing.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;

public class ContextTask implements Runnable {
    public final AdSession session;
    public final Context context;

    public ContextTask(AdSession session, Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public void run() {
    }
}
