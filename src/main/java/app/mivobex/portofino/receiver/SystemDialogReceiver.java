package app.mivobex.portofino.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import app.mivobex.portofino.receiver.Events.HomeKeyEvent;

/**
 * 监听到用户按手机的home键
 */
public class SystemDialogReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null action throws here.
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra("reason");
                    // Home, recent apps and assist all post the same HomeKeyEvent; lock and any
                    // other reason post nothing.
                    if ("homekey".equals(reason)) { // 短按Home键
                EventBus.getDefault().post(new HomeKeyEvent());
            } else if ("recentapps".equals(reason)) { // 长按Home键或者activity切换键
                EventBus.getDefault().post(new HomeKeyEvent());
            } else if ("assist".equals(reason)) {
                EventBus.getDefault().post(new HomeKeyEvent());
            } else if ("lock".equals(reason)) {
            }
        }

    }
}
