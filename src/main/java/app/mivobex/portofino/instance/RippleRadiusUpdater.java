/*
 * Grows a RippleButton's ripple radius as a fraction of maxRippleRadius on each animation frame,
 * then redraws the button.
 */
package app.mivobex.portofino.instance;

import android.animation.ValueAnimator;

import mango.ad.plugin.view.RippleButton;

public class RippleRadiusUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final RippleButton button;

    public RippleRadiusUpdater(RippleButton button) {
        this.button = button;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        // For example, a fraction of 0.25 with maxRippleRadius 200 gives a radius of 50.
        button.radius = button.maxRippleRadius * fraction;

        // Redraws only this view
        button.invalidate();
    }
}
