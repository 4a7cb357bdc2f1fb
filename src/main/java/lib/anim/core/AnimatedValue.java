/*
 * ofInt sets int values, so getValue returns a boxed Integer; ofInt(0, 100) moves through 0 to 100
 * over the set duration.
 */
package lib.anim.core;

import android.animation.ValueAnimator;

/** An int value animator whose listeners are told of each value and of the end. */
public class AnimatedValue extends ValueAnimator {

    public static AnimatedValue ofInt(int... values) {
        AnimatedValue animator = new AnimatedValue();
        animator.setIntValues(values);
        return animator;
    }

    public Object getValue() {
        return getAnimatedValue();
    }

    public void addUpdateListener(final UpdateListener listener) {
        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Passes this AnimatedValue rather than the plain ValueAnimator, so listeners can
                // call getValue directly.
                listener.onUpdate(AnimatedValue.this);
            }
        });
    }

    public interface UpdateListener {
        void onUpdate(AnimatedValue value);
    }
}
