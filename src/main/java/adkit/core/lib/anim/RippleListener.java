/*
 * Closes the pulse-and-ripple loop begun in PulseListener: each ripple end resets the circle and
 * restarts the pulse, for as long as the button's running flag stays set.
 */
package adkit.core.lib.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import mango.ad.plugin.view.RippleButton;

/** When a ripple ends on a running button, the circle shrinks back and the next pulse starts. */
public class RippleListener extends AnimatorListenerAdapter {
    public final RippleButton button;

    public RippleListener(RippleButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (button.running) {
            // The radius is reset before the pulse starts, so the next ripple grows from 0 and not
            // from the last circle's size.
            button.radius = 0;
            button.pulseAnimator.start();
        }
    }
}
