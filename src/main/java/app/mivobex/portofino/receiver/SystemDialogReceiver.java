/*
 * Posts a HomeKeyEvent when system dialogs close for the home key, recent apps or assist reasons;
 * lock and any other reason post nothing.
 */
package app.mivobex.portofino.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import app.mivobex.portofino.receiver.Events.HomeKeyEvent;

/**
 * Hears the user press the phone's Home key.
 */
public class SystemDialogReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null action throws here because equals is called on it.
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // reason may be null; comparing with the constant first treats that as no match
            // instead of throwing.
            String reason = intent.getStringExtra("reason");
                    if ("homekey".equals(reason)) { // Home key pressed
                EventBus.getDefault().post(new HomeKeyEvent());
            } else if ("recentapps".equals(reason)) { // Home key held, or the recent apps key
                EventBus.getDefault().post(new HomeKeyEvent());
            } else if ("assist".equals(reason)) {
                EventBus.getDefault().post(new HomeKeyEvent());
            } else if ("lock".equals(reason)) {
            }
        }

    }
}
