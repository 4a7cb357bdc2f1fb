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
import melbevo.pusaghblic.mivobex.famous.NativeAdEventListener;

public class InMobiNative {
    /** Set by tests only. */
    public static String[] fill;

    public static class LoadFlags {
        public boolean flag;
    }

    public final long placementId;
    /** The ad manager, made by initAdManager() before the first load. */
    public e7 adManager;
    public NativeAdEventListener listener;
    public WeakReference<Context> contextRef;
    /** Cleared when a load starts. */
    public final LoadFlags loadFlags = new LoadFlags();
    /** Set once a primary view was handed out. */
    public boolean primaryViewShown;
    public WeakReference<View> primaryViewRef;
    public String title;
    public String iconUrl;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
        this.contextRef = new WeakReference<>(context);
    }

    /** Prepares the ad manager and its ad unit for a load. */
    public void initAdManager() {
        if (adManager == null) adManager = new e7(this);
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdIconUrl() {
        return iconUrl;
    }
}
