/*
 * Keeps the CPU scan's rotate animation looping until the scan fragment's finished flag is set,
 * then opens the CPU result screen. The flag is set by the scan-finish callback, and this listener
 * checks it once at the end of each rotation cycle.
 */
package app.feature.scan.callback.cpu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;

import lite.manager.clean.dor.cpu.CpuResultFragment;
import lite.manager.clean.dor.cpu.CpuScanFragment;

public class CpuRotateListener extends AnimatorListenerAdapter {
    public final CpuScanFragment fragment;

    public CpuRotateListener(CpuScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.finished) {
            CpuResultFragment resultFragment = new CpuResultFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            args.putString("param2", "");
            resultFragment.setArguments(args);
            fragment.replaceFragment(resultFragment);
        } else {
            // Restarting from onAnimationEnd repeats the rotation one cycle at a time, so a
            // finished scan is noticed at the next cycle end.
            fragment.rotateAnimator.start();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The rotate view is made visible each time a cycle starts.
        fragment.rotateView.setVisibility(View.VISIBLE);
    }
}
