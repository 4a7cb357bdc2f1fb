/*
 * Stand-in for the InMobi SDK's native ad unit (obfuscated name). return__3 fetches: with no ad
 * network it fails with NO_FILL, unless a test has put texts in Italian_2.fill. Its ads carry
 * texts only, so they have no viewable ad (boolean__3 stays null).
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

import melbevo.pusaghblic.mivobex.Italian_2;
import melbevo.pusaghblic.mivobex.mivobex;

public class c7 extends u6 {
    private static final long LIFETIME_MS = 60 * 60 * 1000;

    private final e7 owner;
    /** State: 3 failed, 5 loaded. */
    public int mivobex_4;
    public b3 boolean__3;
    public Object interfa;
    public WeakReference<View> volatil;
    public final Handler asaghsd_2 = new Handler(Looper.getMainLooper());
    public Context context;
    private long loadedAt;

    c7(e7 owner) {
        this.owner = owner;
    }

    public void return__3() {
        String[] texts = Italian_2.fill;
        Italian_2.fill = null;
        if (texts == null) {
            mivobex_4 = 3;
            owner.mivobex(this, new mivobex(mivobex.village.NO_FILL));
            return;
        }
        content = new b3(new b(texts[1], texts[2]), null);
        owner.ad.title = texts[0];
        owner.ad.iconUrl = texts[3];
        mivobex_4 = 5;
        loadedAt = SystemClock.elapsedRealtime();
        owner.mivobex_4 = 0;
        owner.ad.melbevo_4.village(owner.ad);
    }

    public void mivobex(Context context) {
        this.context = context;
    }

    /** Showing failed with this status. */
    public void mivobex(mivobex status, boolean loading) {
        AdLog.log(1, "InMobi", status.toString());
    }

    /** No primary view can be shown. */
    public void private__3() {
        AdLog.log(2, "InMobi", "No primary view for placement " + package__2);
    }

    /** Whether the loaded ad has expired (or none was loaded). */
    public boolean a() {
        return mivobex_4 != 5 || SystemClock.elapsedRealtime() - loadedAt > LIFETIME_MS;
    }
}
