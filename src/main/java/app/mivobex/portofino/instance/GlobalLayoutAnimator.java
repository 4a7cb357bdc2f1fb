/*
 * Starts a bubble's animation after its first layout pass, using the effect's factory if one is
 * set and otherwise BubbleEffect.createAnimator. When each animation ends, the bubble is queued
 * for removal and its animator is dropped from activeAnimators. Once nothing is left to spawn and
 * no animator is running, the completion listener's views are updated.
 */
package app.mivobex.portofino.instance;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import res.widgets.ids.ViewIds;

import mango.ad.plugin.fragment.OptimalBubbleAnimatorFactory;
import mango.ad.plugin.fragment.OptimalFinishListener;

public class GlobalLayoutAnimator implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BubbleEffect outerInstance;
    public final ImageView bubble;

    public GlobalLayoutAnimator(BubbleEffect outerInstance, ImageView bubble) {
        this.outerInstance = outerInstance;
        this.bubble = bubble;
    }

    public void onGlobalLayout() {
        Animator animator;
        if (this.outerInstance.animatorFactory != null) {
            // A supplied factory must be an OptimalBubbleAnimatorFactory, or the cast
            // fails.
            animator = ((OptimalBubbleAnimatorFactory) this.outerInstance.animatorFactory).createAnimator(this.outerInstance.anchorView, this.bubble);
        } else {
            // With no factory set, the default animation moves the bubble to the anchor and fades
            // it in and out.
            animator = this.outerInstance.createAnimator(this.outerInstance.anchorView, this.bubble);
        }
        animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                BubbleEffect instance = GlobalLayoutAnimator.this.outerInstance;
                ImageView bubbleView = GlobalLayoutAnimator.this.bubble;
                // The view is removed one second after its animation ends, whether or not the
                // effect is stopped.
                instance.container.postDelayed(new RemoveViewTask(instance, bubbleView), 1000);

                if (!instance.stopped) {
                    // The finished animator is removed before the emptiness check, so the last
                    // animation to end sees an empty list and triggers completion exactly then.
                    instance.activeAnimators.remove(animation);
                    if (instance.remaining == 0 && instance.activeAnimators.isEmpty() && instance.completionListener != null) {
                        // The listener must be an OptimalFinishListener. It cancels its
                        // animation, hides the centre view and shows the success view.
                        OptimalFinishListener listener = (OptimalFinishListener) instance.completionListener;
                        listener.animation.cancel();
                        listener.centerView.setVisibility(View.INVISIBLE);
                        listener.rootView.findViewById(ViewIds.optimal_success).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        animator.setDuration(this.outerInstance.animDuration);
        // When the effect is stopped, the animator is built but never started and this listener
        // stays registered, so later layout passes build a new one and skip it the same way.
        if (!this.outerInstance.stopped) {
            this.outerInstance.activeAnimators.add(animator);
            animator.setTarget(this.bubble);
            animator.start();
            // Removing the listener after starting keeps later layout passes from starting a
            // second animation on the same bubble.
            this.bubble.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
