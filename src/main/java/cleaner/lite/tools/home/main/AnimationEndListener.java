package cleaner.lite.tools.home.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import lite.manager.clean.dor.main.MainActivity;

/**
 * Chains animations: when the watched animation ends, it starts whatever activity.bounceAnimator
 * holds at that moment, so that field must be set by then.
 */
public class AnimationEndListener extends AnimatorListenerAdapter  {

    public final MainActivity activity;

    public AnimationEndListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.bounceAnimator.start();
    }
}
