/*
 * Holds the animator that ended, so onAction can inspect it.
 */
package lib.anim.core;

import android.animation.Animator;

/** The end of an animation, as handed to an ActionCallback. */
public class ActionEvent {
    public final Animator animator;

    public ActionEvent(Animator animator) {
        this.animator = animator;
    }
}
