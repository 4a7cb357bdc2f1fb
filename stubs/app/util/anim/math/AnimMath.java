/* Stand-in for an animation maths helper. */
package app.util.anim.math;

public class AnimMath {
    /** base plus the way from start to end, times fraction. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + (end - start) * fraction;
    }
}
