/*
 * Copies each frame of a value animation onto a progress bar, so the bar follows the animator's
 * current integer value.
 */
package app.feature.scan.callback.battery;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import lite.manager.clean.dor.battery.BatteryResultFragment;

public class BatteryProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBar progressBar;

    public BatteryProgressUpdater(final BatteryResultFragment fragment, final ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes an int-valued animator; a float animator would throw ClassCastException
        // here.
        int progress = (int) animation.getAnimatedValue();
        progressBar.setProgress(progress);
    }
}
