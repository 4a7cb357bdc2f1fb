/*
 * Turns the end callback into onAction by wrapping the animator in an ActionEvent. A cancelled
 * animator also calls onAnimationEnd, so onAction fires then too.
 */
package lib.anim.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs onAction when the animation it is added to ends. */
public abstract class ActionCallback extends AnimatorListenerAdapter {

    public abstract void onAction(ActionEvent e);

    @Override
    public void onAnimationEnd(Animator animation) {
        onAction(new ActionEvent(animation));
    }
}
