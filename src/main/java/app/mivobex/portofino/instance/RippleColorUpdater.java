/*
 * Animates a RippleButton's background colour. On each frame, the animated fraction is passed to
 * the button's evaluator with two fixed colour ints, the result is stored, and the button is
 * redrawn.
 */
package app.mivobex.portofino.instance;

import android.animation.ValueAnimator;

import mango.ad.plugin.view.RippleButton;

public class RippleColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final RippleButton button;

    public RippleColorUpdater(RippleButton button) {
        this.button = button;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float fraction = (Float) animation.getAnimatedValue();

        button.backgroundColor = (Integer) button.colorEvaluator
                .evaluate(fraction, -14999829, -13223443);

        button.invalidate();
    }
}
