/*
 * Forwards each batch of visibility changes to the per-view callbacks registered in
 * ImpressionTracker.listeners: true for each visible view, false for each invisible one. Views
 * without a registered callback are skipped.
 */
package melbevo.pusaghblic.melbevo;

import android.view.View;

import java.util.List;

public final class ImpressionTrackerCallback implements VisibilityTracker.VisibilityListener {

    @Override
    public final void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews) {
        for (View visibleView : visibleViews) {
            ImpressionTracker.VisibilityCallback callback = ImpressionTracker.listeners.get(visibleView);
            if (callback != null) {
                callback.onVisibilityChanged(visibleView, true);
            }
        }
        for (View invisibleView : invisibleViews) {
            ImpressionTracker.VisibilityCallback callback = ImpressionTracker.listeners.get(invisibleView);
            if (callback != null) {
                callback.onVisibilityChanged(invisibleView, false);
            }
        }
    }

    /**
     * The tracker argument is ignored; the callback only reads the static listeners map.
     */
    public ImpressionTrackerCallback(ImpressionTracker tracker) {
    }
}
