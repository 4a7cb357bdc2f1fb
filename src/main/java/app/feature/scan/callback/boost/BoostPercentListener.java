/*
 * Shows a running percentage during the boost scan by writing each animated integer into a text
 * view with a percent sign.
 */
package app.feature.scan.callback.boost;

import android.animation.ValueAnimator;
import android.widget.TextView;

import lite.manager.clean.dor.boost.BoostScanFragment;

public class BoostPercentListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView percentView;

    public BoostPercentListener(final BoostScanFragment fragment, final TextView percentView) {
        this.percentView = percentView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int percent = (int) animation.getAnimatedValue();
        // A value of 42 shows as 42%. Nothing is clamped, so the animator's range decides what
        // appears.
        percentView.setText(percent + "%");
    }
}
