/*
 * Stand-in for InMobi's InMobiNative (obfuscated name). Its fields are what the app's inlined
 * load and render code reads and writes. There is no ad network here: a load fails with NO_FILL
 * through the listener before it returns, unless a test has put texts in fill, which the next
 * load delivers as the ad (title, description, call to action, icon url).
 */
package melbevo.pusaghblic.mivobex;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

import melbevo.pusaghblic.melbevo.e7;
import melbevo.pusaghblic.mivobex.famous.melbevo_2;

public class Italian_2 {
    /** Set by tests only. */
    public static String[] fill;

    public static class Flags {
        public boolean village;
    }

    public final long placementId;
    /** The ad manager, made by mivobex() before the first load. */
    public e7 mivobex_4;
    /** The listener. */
    public melbevo_2 melbevo_4;
    public WeakReference<Context> natsaghive;
    public final Flags village = new Flags();
    /** Set once a primary view was handed out. */
    public boolean harbour;
    public WeakReference<View> famous_3;
    public String title;
    public String iconUrl;

    public Italian_2(Context context, long placementId, melbevo_2 listener) {
        this.placementId = placementId;
        this.melbevo_4 = listener;
        this.natsaghive = new WeakReference<>(context);
    }

    /** Prepares the ad manager and its ad unit for a load. */
    public void mivobex() {
        if (mivobex_4 == null) mivobex_4 = new e7(this);
    }

    /** The title. */
    public String melbevo() {
        return title;
    }

    /** The icon url. */
    public String village() {
        return iconUrl;
    }
}
