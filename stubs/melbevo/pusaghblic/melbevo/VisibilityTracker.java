/*
 * Stand-in for the ad SDK's visibility tracker: it keeps the views to watch and, on each check,
 * sorts them into visible and not visible with its checker and tells its listener.
 */
package melbevo.pusaghblic.melbevo;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class VisibilityTracker {
    public final VisibilityChecker checker;
    public VisibilityListener visibilityListener;
    public final Map<View, TrackingInfo> trackedViews = new WeakHashMap<>();

    public VisibilityTracker(VisibilityChecker checker) {
        this.checker = checker;
    }

    public void addView(View rootView, View view, Object listener, int minPercentageViewed) {
        trackedViews.put(view, new TrackingInfo(rootView, listener, minPercentageViewed));
    }

    public void removeView(View view) {
        trackedViews.remove(view);
    }

    public void clear() {
        trackedViews.clear();
    }

    public void destroy() {
        clear();
        visibilityListener = null;
    }

    public void checkVisibility() {
        List<View> visible = new ArrayList<>();
        List<View> invisible = new ArrayList<>();
        for (Map.Entry<View, TrackingInfo> entry : trackedViews.entrySet()) {
            TrackingInfo info = entry.getValue();
            if (checker.isVisible(info.rootView, entry.getKey(), info.minPercentageViewed, info.listener)) {
                visible.add(entry.getKey());
            } else {
                invisible.add(entry.getKey());
            }
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(visible, invisible);
        }
    }

    public interface VisibilityChecker {
        boolean isVisible(View rootView, View view, int minPercentageViewed, Object listener);
    }

    public interface VisibilityListener {
        void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews);
    }

    public static class TrackingInfo {
        public final View rootView;
        public final Object listener;
        public final int minPercentageViewed;

        public TrackingInfo(View rootView, Object listener, int minPercentageViewed) {
            this.rootView = rootView;
            this.listener = listener;
            this.minPercentageViewed = minPercentageViewed;
        }
    }
}
