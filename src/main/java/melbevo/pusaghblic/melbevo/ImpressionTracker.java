/*
 * Tracks whether Android views are on screen, keeping one tracker per Context in static weak-keyed
 * maps. trackView and removeListener manage the ContextTracker path, whose listener calls
 * ImpressionListener.onImpression for a tracked view. addView and removeView manage a separate
 * VisibilityTracker path, whose changes reach ImpressionTrackerCallback and then the per-view
 * callbacks in listeners. Both paths build an ActivityVisibilityTracker for an Activity and a
 * WindowVisibilityTracker otherwise, and both judge views with the shared visibilityChecker. A
 * nonzero mode uses the config's own thresholds; zero uses its defaultThresholds.
 */
package melbevo.pusaghblic.melbevo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ImpressionTracker {

    public interface VisibilityCallback {
        void onVisibilityChanged(View view, boolean visible);
    }

    /**
     * Static, so every ImpressionTracker instance shares these maps. WeakHashMap drops an entry
     * once its Context is no longer strongly referenced elsewhere.
     */
    public static final Map<Context, ContextTracker> contextTrackers = new WeakHashMap<>();

    public static final Map<Context, VisibilityTracker> visibilityTrackers = new WeakHashMap<>();

    /**
     * Strongly keyed: an entry stays until removeView drops that view, and a second addView for
     * the same view replaces its callback.
     */
    public static final Map<View, VisibilityCallback> listeners = new HashMap<>();

    public int mode;

    /**
     * Unlike the maps, this flag belongs to each instance. It is set when an Activity tracker is
     * created and cleared only when an Activity context is stopped or removed and the matching map
     * is empty.
     */
    public boolean activityTracked;

    /**
     * Casts without a check, so each tracked object must be an ImpressionListener, which
     * trackView's parameter type ensures.
     */
    public static final ContextTracker.Listener contextListener = new ContextTracker.Listener() {

        @Override
        public final void onTracked(View view, Object object) {
            ((ImpressionListener) object).onImpression(view);
        }
    };

    public static final VisibilityTracker.VisibilityChecker visibilityChecker = new VisibilityTracker.VisibilityChecker() {
        private final Rect rect = new Rect();

        @Override
        public final boolean isVisible(@Nullable View rootView, @Nullable View targetView, int minPercentageViewed, @NonNull Object object) {
            // Any object that is not an ImpressionListener never counts as visible, and neither
            // does a listener whose position flag is set.
            if (!(object instanceof ImpressionListener)) {
                return false;
            }

            final ImpressionListener listener = (ImpressionListener) object;
            if (listener.position) {
                return false;
            }

            // A video view only counts while its player is in state 3
            if (targetView instanceof VideoView) {
                PooledMediaPlayer mediaPlayer = ((VideoView) targetView).getMediaPlayer();
                if (mediaPlayer != null) {
                    if (3 != mediaPlayer.state) {
                        return false;
                    }
                }
            }

            // The view must be shown and the root must have a parent; a null view or null root
            // also yields not visible.
            if (targetView != null
                    && rootView != null
                    && targetView.isShown() && (rootView.getParent() != null)) {
                if (!targetView.getGlobalVisibleRect(rect)) {
                    return false;
                }

                // Areas are computed as long so large sizes don't overflow int. Example: a 100x50
                // visible rect is 5000 and a 200x100 root is 20000; with minPercentageViewed 25
                // the test is 500000 >= 500000, so the view counts. A zero-sized root always
                // fails.
                final long targetViewSize = rect.height() * (long) rect.width();
                final long rootViewSize = rootView.getWidth() * (long) rootView.getHeight();

                return (rootViewSize > 0 && (targetViewSize * 100) >= (rootViewSize * minPercentageViewed));
            }

            return false;
        }
    };

    public ImpressionTracker(int mode) {
        this.mode = mode;
    }

    /**
     * Pauses visibility checks for a Context and clears its pending views.
     *
     * @param context Context previously being tracked.
     */
    public static void reset(final Context context) {
        // Keeps the ContextTracker and its trackedViews in place, so refresh can re-register them
        // later. removeCallbacksAndMessages(null) drops every pending handler message.
        final ContextTracker contextTracker = contextTrackers.get(context);
        if (contextTracker != null) {
            contextTracker.visibilityTracker.clear();
            contextTracker.handler.removeCallbacksAndMessages(null);
            contextTracker.pollingViews.clear();
        }
    }

    /**
     * Refreshes the Context tracking
     *
     * @param context Context to be refreshed
     */
    public static void refresh(final Context context) {
        final ContextTracker contextTracker = contextTrackers.get(context);
        if (contextTracker != null) {
            // Re-registers each tracked view with its stored listener and threshold, passing the
            // view as both root and target, then schedules a check and also runs one immediately.
            for (Map.Entry<View, ContextTracker.TrackedView> entry : contextTracker.trackedViews.entrySet()) {
                contextTracker.visibilityTracker.addView(entry.getKey(), entry.getKey(), entry.getValue().listener, entry.getValue().minPercentage);
            }

            contextTracker.scheduleCheck();
            contextTracker.visibilityTracker.checkVisibility();
        }
    }

    /**
     * Removes a tracking session
     *
     * @param context context to stop tracking the impressions
     */
    public final void stopTracking(@NonNull final Context context) {
        // Removing the tracker first means a later trackView for this Context builds a fresh one.
        // The old tracker is emptied, its message 0 removed and its visibility tracker destroyed.
        final ContextTracker contextTracker = contextTrackers.remove(context);
        if (contextTracker != null) {
            contextTracker.trackedViews.clear();
            contextTracker.pollingViews.clear();
            contextTracker.visibilityTracker.clear();
            contextTracker.handler.removeMessages(0);
            contextTracker.visibilityTracker.destroy();
            contextTracker.callback = null;
        }

        if (context instanceof Activity && contextTrackers.isEmpty() && activityTracked) {
            activityTracked = false;
        }
    }

    /**
     * The view to remove is found by listener equality, not by the view argument, and only the
     * first match is removed. The view argument only drops its callback from listeners, which
     * happens even when no tracker exists.
     */
    public final void removeView(@NonNull final Context context, final View view, @NonNull final ImpressionListener impressionListener) {
        final VisibilityTracker visibilityTracker = visibilityTrackers.get(context);
        if (visibilityTracker != null) {
            if (impressionListener != null) {
                View viewToRemove = null;

                for (Map.Entry<View, VisibilityTracker.TrackingInfo> entry : visibilityTracker.trackedViews.entrySet()) {
                    if (entry.getValue().listener.equals(impressionListener)) {
                        viewToRemove = entry.getKey();
                        break;
                    }
                }

                if (viewToRemove != null) {
                    visibilityTracker.removeView(viewToRemove);
                }
            }

            // Once the last view is gone, the tracker is removed and destroyed, so the next
            // addView for this Context starts over.
            if (visibilityTracker.trackedViews.isEmpty()) {
                final VisibilityTracker removed = visibilityTrackers.remove(context);
                if (removed != null) {
                    removed.destroy();
                }

                if (context instanceof Activity && visibilityTrackers.isEmpty() && activityTracked) {
                    activityTracked = false;
                }
            }
        }

        listeners.remove(view);
    }

    public final void addView(@NonNull final Context context, @NonNull final View view, @NonNull final ImpressionListener impressionListener, @NonNull final VisibilityCallback callback, @NonNull final AdConfig.ViewabilityConfig config) {
        VisibilityTracker visibilityTracker = visibilityTrackers.get(context);

        if (visibilityTracker == null) {
            final boolean isActivity = context instanceof Activity;
            visibilityTracker = isActivity
                    ? new ActivityVisibilityTracker(visibilityChecker, (Activity) context)
                    : new WindowVisibilityTracker(visibilityChecker, config);

            // Set only on creation, so later addView calls for this Context reuse the same
            // callback.
            visibilityTracker.visibilityListener = new ImpressionTrackerCallback(this);

            visibilityTrackers.put(context, visibilityTracker);
            if (isActivity && !activityTracked) {
                activityTracked = true;
            }
        }

        listeners.put(view, callback);
        // Nonzero mode uses the config's own minimum visibility percentage; zero uses the default
        // thresholds.
        if (mode != 0) {

            visibilityTracker.addView(view, view, impressionListener, config.minVisibilityPercent);
        } else {
            visibilityTracker.addView(view, view, impressionListener, config.defaultThresholds.minVisibilityPercent);
        }
    }

    /**
     * Initializes the Impression tracking
     *
     * @param config The {@link AdConfig.ViewabilityConfig}
     */
    public final void trackView(@NonNull final Context context, @NonNull final View view, @NonNull final ImpressionListener impressionListener, @NonNull final AdConfig.ViewabilityConfig config) {
        ContextTracker contextTracker = contextTrackers.get(context);

        // The first call for a Context creates its tracker; later calls add views to the same one.
        if (contextTracker == null) {
            if (context instanceof Activity) {
                contextTracker = new ContextTracker(config,
                        new ActivityVisibilityTracker(visibilityChecker, (Activity) context),
                        contextListener);
                if (!activityTracked) {
                    activityTracked = true;
                }
            } else {
                contextTracker = new ContextTracker(config,
                        new WindowVisibilityTracker(visibilityChecker, config),
                        contextListener);
            }

            contextTrackers.put(context, contextTracker);
        }

        // Same mode rule as addView, applied to the impression percentage and duration.
        if (mode != 0) {
            contextTracker.addView(view, impressionListener, config.minImpressionPercent, config.minImpressionDuration);
        } else {
            contextTracker.addView(view, impressionListener, config.defaultThresholds.minImpressionPercent, config.defaultThresholds.minImpressionDuration);
        }
    }

    /**
     * Stops tracking the impressions
     *
     * @param context  The {@link Context} used to track.
     * @param listener The {@link ImpressionListener} listening for the impressions.
     */
    public final void removeListener(@NonNull final Context context, @NonNull final ImpressionListener listener) {

        final ContextTracker contextTracker = contextTrackers.get(context);
        if (contextTracker != null) {
            View viewToRemove = null;

            // Matches by listener equality and removes only the first matching view from all three
            // collections.
            for (Map.Entry<View, ContextTracker.TrackedView> entry : contextTracker.trackedViews.entrySet()) {
                if (entry.getValue().listener.equals(listener)) {
                    viewToRemove = entry.getKey();
                    break;
                }
            }

            if (viewToRemove != null) {
                contextTracker.trackedViews.remove(viewToRemove);
                contextTracker.pollingViews.remove(viewToRemove);
                contextTracker.visibilityTracker.removeView(viewToRemove);
            }

            // With no views left, stopTracking removes and tears down the whole tracker for this
            // Context.
            if (contextTracker.trackedViews.isEmpty()) {

                stopTracking(context);
            }
        }
    }
}
