/*
 * Stand-in for the ad SDK's impression tracker of one Context: it keeps the views to track with
 * their thresholds and runs the visibility checks it is asked for; pollingViews holds the views
 * seen visible on the last check. It counts no impressions itself.
 */
package melbevo.pusaghblic.melbevo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ContextTracker {
    public final AdConfig.ViewabilityConfig config;
    public final VisibilityTracker visibilityTracker;
    public Listener callback;
    public final List<View> pollingViews = new ArrayList<>();
    public final Map<View, TrackedView> trackedViews = new WeakHashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            visibilityTracker.checkVisibility();
            return true;
        }
    });

    public ContextTracker(AdConfig.ViewabilityConfig config, VisibilityTracker visibilityTracker, Listener callback) {
        this.config = config;
        this.visibilityTracker = visibilityTracker;
        this.callback = callback;
        visibilityTracker.visibilityListener = new VisibilityTracker.VisibilityListener() {
            @Override
            public void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews) {
                pollingViews.clear();
                pollingViews.addAll(visibleViews);
            }
        };
    }

    public void addView(View view, ImpressionListener listener, int minPercentage, int minDurationMs) {
        trackedViews.put(view, new TrackedView(listener, minPercentage, minDurationMs));
        visibilityTracker.addView(view, view, listener, minPercentage);
    }

    /** Runs one visibility check on the main looper (message 0). */
    public void scheduleCheck() {
        if (!handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

    public interface Listener {
        void onTracked(View view, Object listener);
    }

    public static class TrackedView {
        public final Object listener;
        public final int minPercentage;
        public final int minDurationMs;

        public TrackedView(Object listener, int minPercentage, int minDurationMs) {
            this.listener = listener;
            this.minPercentage = minPercentage;
            this.minDurationMs = minDurationMs;
        }
    }
}
