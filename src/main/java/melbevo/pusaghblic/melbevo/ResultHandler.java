/*
 * Reports a successful load by calling onResult(true) for messages with what 1 and ignores all
 * other messages; the listener must be set first.
 */
package melbevo.pusaghblic.melbevo;

import android.os.Handler;
import android.os.Message;

/** result handler */
public final class ResultHandler extends Handler {

    /** result listener */
    public sdk.ads.api.LoadListener listener;

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                listener.onResult(true);
                return;
        }
    }
}
