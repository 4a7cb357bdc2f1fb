/*
 * Shows the boost result. The image grows and fades in over four seconds while a counter counts
 * down from the freed size to zero; then the image moves up and fades out, and the fragment moves
 * on to PromoteFragment with a done message. onCreateView starts both animations, animateIn's end
 * calls animateOut, and animateOut's end also unlocks back navigation and stores the boost time.
 */
package lite.manager.clean.dor.boost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import melbevo.pusaghblic.melbevo.AppConfig;
import lib.anim.core.AnimatedValue;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseFragment;
import lite.manager.clean.dor.promote.PromoteFragment;

import mango.ad.plugin.base.BaseApplication;

import cleaner.lite.tools.home.util.SizeFormatter;

public class BoostResultFragment extends BaseFragment {

    /**
     * Used by both the grow-in and the countdown, so the two end together.
     */
    public long duration = 4000;

    public long size;

    public BoostResultFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            // Size chosen by BoostScanFragment; Bundle.getLong gives 0 when the key is absent.
            size = getArguments().getLong("arg_size");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_boost_result, container, false);
        animateIn();
        setupCounter();
        return rootView;
    }

    public void setupCounter() {
        final TextView countView = rootView.findViewById(R.id.count);
        countView.setText(SizeFormatter.format(size));
        AnimatedValue animator =
                AnimatedValue.ofInt(new int[]{(int) size, 0});
        animator.setDuration(duration);
        animator.addUpdateListener(new AnimatedValue.UpdateListener() {
            @Override
            public void onUpdate(AnimatedValue animation) {
                // Runs from size down to 0, so the text shrinks toward a zero size.
                int value = (Integer) animation.getValue();
                countView.setText(SizeFormatter.format(value));
            }
        });
        animator.start();
    }

    public void animateIn() {
        final View view = rootView.findViewById(R.id.image);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0F, 1F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0F, 1F);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0F, 1F);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        set.playTogether(scaleX, scaleY, alpha);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateOut();
            }
        });
        set.start();
    }

    public void animateOut() {
        View view = rootView.findViewById(R.id.image);
        // Moves the image 1200 px up while it fades, in 300 ms.
        ObjectAnimator translationY =
                ObjectAnimator.ofFloat(view, "translationY", 0F, -1200);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1F,
                0F);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(translationY, alpha);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                String subtitle = String.format(getString(R.string.message_boosted), SizeFormatter.format(size));
                // Shows the done screen, with the freed size in its subtitle, on top of this
                // fragment.
                start(PromoteFragment.newInstance(getString(R.string.title_all_done), subtitle));
                // Ends the lock that BoostScanFragment set, so back works again on the done
                // screen.
                activity.setBackLocked(false);
                // Records when the boost finished, in milliseconds since the epoch, under this
                // key.
                AppConfig.saveLong(BaseApplication.appContext, "EXTRA_KEY_LAST_BOOST_TIME", System.currentTimeMillis());
            }
        });
        set.start();
    }
}
