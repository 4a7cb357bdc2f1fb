/* Stand-in for the ad SDK's video ad unit: its loading and showing are left to subclasses. */
package melbevo.pusaghblic.melbevo;

import java.lang.ref.WeakReference;

public abstract class VideoSession extends AdSession {
    public AdRequestConfig requestConfig;
    public Object adCallback;

    public abstract boolean canShow();

    public abstract void setShowStatus(int status);

    public abstract void handleShowFailure();

    /** Starts loading; 0 when it started. */
    public abstract int startLoad(AdSession.Listener listener);

    public abstract AdSession.Listener getListener();

    public abstract void handleLoadError(WeakReference<AdSession.Listener> listenerRef);

    public abstract AdState getAdState();

    public abstract void onAdReady();
}
