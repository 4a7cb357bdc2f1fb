/*
 * Keeps a button's pulse-and-ripple cycle going: the pulse animator's end starts the ripple
 * animator, and RippleListener's end starts the pulse again.
 */
package adkit.core.lib.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import mango.ad.plugin.view.RippleButton;

/** When a pulse ends on a running button, the ripple starts. */
public class PulseListener extends AnimatorListenerAdapter {
    public final RippleButton button;

    public PulseListener(RippleButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The running flag is read at every end, so clearing it breaks the loop after the current
        // animation.
        if (button.running) {
            button.rippleAnimator.start();
        }
    }
}
