package cleaner.lite.tools.home.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import lite.manager.clean.dor.main.MainActivity;

/**
 * Chains animations: when the watched animation ends on its own, it starts whatever
 * activity.bounceAnimator holds at that moment, so that field must be set by then. An end that
 * follows a cancel starts nothing.
 */
public class AnimationEndListener extends AnimatorListenerAdapter  {

    public final MainActivity activity;
    public boolean canceled;

    public AnimationEndListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        if (canceled) {
            canceled = false;
            return;
        }
        activity.bounceAnimator.start();
    }
}
