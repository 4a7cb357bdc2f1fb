/*
 * While the icon spins, a CpuFinishRunnable posted on the root view fires after duration and is
 * handed this fragment and the animation. At one turn per second and 3000 ms, the icon makes three
 * full turns before the runnable fires.
 */
package lite.manager.clean.dor.cpu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseActivity;
import lite.manager.clean.dor.base.BaseFragment;

import app.feature.scan.callback.cpu.CpuFinishRunnable;

/**
 * Spins the icon for duration, then CpuFinishRunnable opens the promote screen.
 */
public class CpuResultFragment extends BaseFragment {

    /**
     * Read once, when onCreateView posts the runnable; changing it later does not move that time.
     */
    public long duration = 3000;

    public CpuResultFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cpu_result, container, false);
        // The pivot is at 0.5 of the view's own size on both axes, so the icon turns about its
        // centre.
        RotateAnimation animation = new RotateAnimation(0F, 360F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(1000);
        // INFINITE repeats keep it spinning until something cancels it; nothing in this class
        // does.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        rootView.findViewById(R.id.icon).startAnimation(animation);
        rootView.postDelayed(new CpuFinishRunnable(this, animation), duration);
        return rootView;
    }

    // Static accessor for the fragment's host activity.
    public static BaseActivity getHostActivity(CpuResultFragment fragment) {
        return fragment.activity;
    }
}
