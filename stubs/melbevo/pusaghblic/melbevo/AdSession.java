/*
 * Stand-in for the ad SDK's ad unit: its load state, markup, configs, tracking events and
 * main-thread handler. What the unit does is left to subclasses.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import sdk.ads.status.AdRequestStatus;

public abstract class AdSession implements TimerOwner {
    public int state;
    public boolean allowAutoRedirection;
    public boolean released;
    public JSONObject params;
    public String body;
    public long startTime;
    public String creativeId;
    public String requestId;
    public final List<TrackingEvent> adEvents = new ArrayList<>();
    public AdConfig config;
    public AdConfig adConfig;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler handler = mainHandler;
    public int syncMode;
    public int loadMode;
    public AdRequestConfig preloadConfig;
    public Object adParams;
    public Object requestParams;
    public Placement placement;

    public abstract Object getTransition();

    public abstract void show();

    public abstract void hide();

    public abstract void handleResult(boolean loaded);

    public abstract String getAdType();

    public abstract Context getContext();

    public abstract Object getExtras();

    public abstract void setActiveConfig(AdRequestConfig config);

    public abstract void updateState(int state);

    public abstract void notifyFailure(AdRequestStatus status, boolean showing);

    public abstract Object getShowableAd();

    public abstract void cancelTimer(int id);

    public interface Listener {
        void onVideoCompleted();

        void onLoadFailed(AdSession session, AdRequestStatus status);

        void onLoadSucceeded();
    }

    public static class SessionPlaybackCallback {
        public final AdSession outer;
        public final WeakReference<Listener> listenerRef;

        public SessionPlaybackCallback(AdSession outer, Listener listener) {
            this.outer = outer;
            this.listenerRef = new WeakReference<>(listener);
        }
    }

    public static class Placement {
        public final long id;

        public Placement(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }
}
