/*
 * Stand-in for the ad SDK's ad loader base: the load state, the main-thread handler and the app's
 * callbacks. The last failure is kept for the caller to read.
 */
package melbevo.pusaghblic.melbevo;

import android.os.Handler;
import android.os.Looper;

import sdk.ads.status.AdRequestStatus;

public abstract class BaseAdLoader {
    public int state;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AdLoaderCallbacks callbacks;
    public AdRequestStatus failure;

    public BaseAdLoader(AdLoaderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract AdSession getSession();

    public void onLoadStarted() {
    }

    public abstract void onLoadFailed(AdRequestStatus status);

    public abstract void showAd();

    public abstract void onAdDisplayed();

    public abstract void onAdDismissed();

    public abstract void onAdImpression();

    public abstract void onAdVisibilityChanged(boolean visible);

    public abstract void onAdClicked();

    public void handleFailure(AdSession session, AdRequestStatus status) {
        failure = status;
    }
}
