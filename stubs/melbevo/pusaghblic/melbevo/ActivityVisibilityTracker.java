/* Stand-in for the ad SDK's visibility tracker of the views in an activity. */
package melbevo.pusaghblic.melbevo;

import android.app.Activity;

public class ActivityVisibilityTracker extends VisibilityTracker {
    public ActivityVisibilityTracker(VisibilityChecker checker, Activity activity) {
        super(checker);
    }
}
