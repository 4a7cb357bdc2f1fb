/*
 * Stand-in for the InMobi SDK's native ad unit (obfuscated name). load fetches: with no ad
 * network it fails with NO_FILL, unless a test has put texts in InMobiNative.fill. Its ads carry
 * texts only, so they have no viewable ad (container stays null).
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

import melbevo.pusaghblic.mivobex.InMobiAdRequestStatus;
import melbevo.pusaghblic.mivobex.InMobiNative;

public class c7 extends u6 {
    private static final long LIFETIME_MS = 60 * 60 * 1000;

    private final e7 owner;
    /** State: 3 failed, 5 loaded. */
    public int state;
    public b3 container;
    public Object interactionListener;
    public WeakReference<View> primaryViewRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Context context;
    private long loadedAt;

    c7(e7 owner) {
        this.owner = owner;
    }

    public void load() {
        String[] texts = InMobiNative.fill;
        InMobiNative.fill = null;
        if (texts == null) {
            state = 3;
            owner.onLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
            return;
        }
        content = new b3(new b(texts[1], texts[2]), null);
        owner.ad.title = texts[0];
        owner.ad.iconUrl = texts[3];
        state = 5;
        loadedAt = SystemClock.elapsedRealtime();
        owner.state = 0;
        owner.ad.listener.onAdLoadSucceeded(owner.ad);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Showing failed with this status. */
    public void onShowFailed(InMobiAdRequestStatus status, boolean loading) {
        AdLog.log(1, "InMobi", status.toString());
    }

    /** No primary view can be shown. */
    public void onNoPrimaryView() {
        AdLog.log(2, "InMobi", "No primary view for placement " + placementId);
    }

    /** Whether the loaded ad has expired (or none was loaded). */
    public boolean a() {
        return state != 5 || SystemClock.elapsedRealtime() - loadedAt > LIFETIME_MS;
    }
}
