/*
 * A thin wrapper over ObjectAnimator.ofFloat, where the property name is found through its setter,
 * so "alpha" drives setAlpha. setDuration returns this for chaining, and addListener and start go
 * straight to the wrapped animator.
 */
package lib.anim.core;

import android.animation.ObjectAnimator;
import android.view.View;

/** Animates one float property of a view. */
public class PropertyAnimator {
    public final ObjectAnimator animator;

    public PropertyAnimator(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static PropertyAnimator animate(View view, String property, float[] values) {
        return new PropertyAnimator(ObjectAnimator.ofFloat(view, property, values));
    }

    public PropertyAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void addListener(ActionCallback callback) {
        animator.addListener(callback);
    }

    public void start() {
        animator.start();
    }
}
