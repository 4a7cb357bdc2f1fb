/*
 * Supplies the animator the bubble effect runs on each icon: one alpha animation on the bubble
 * view, with duration and timing left at ObjectAnimator's defaults unless the caller sets them.
 */
package mango.ad.plugin.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import app.mivobex.portofino.instance.BubbleEffect;

/** The Optimal pop-up's icon animation, built by OptimalFragment. */
public class OptimalBubbleAnimatorFactory implements BubbleEffect.AnimatorFactory {

  public Animator createAnimator(View anchor, View bubble) {
    // Alpha runs 0 to 1 to 0, so each icon fades in and back out and ends invisible.
    return ObjectAnimator.ofFloat(bubble, "alpha", 0F, 1F, 0F);
  }
}
