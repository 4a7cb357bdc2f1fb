/*
 * Three animators start together in onCreateView. The percent counter runs from 0 to 100 over
 * duration and reports to CpuPercentUpdater and CpuScanFinishCallback. The rotate and pulse
 * animators each last one second and report to their own listeners. Those listeners share the
 * finished and resultOpened fields with this fragment, and replaceFragment is the one exit,
 * guarded so the result opens once.
 */
package lite.manager.clean.dor.cpu;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import me.yokeyword.fragmentation.SupportFragment;

import lib.anim.core.AnimatedValue;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseFragment;

import app.feature.scan.callback.cpu.CpuPercentUpdater;
import app.feature.scan.callback.cpu.CpuPulseListener;
import app.feature.scan.callback.cpu.CpuRotateListener;
import app.feature.scan.callback.cpu.CpuScanFinishCallback;

/**
 * Counts to 100 % over duration while the rotate and pulse loops run; the first loop to end after
 * that opens CpuResultFragment.
 */
public class CpuScanFragment extends BaseFragment {

    public long duration = 3000;

    /**
     * Never written in this class; the listeners reach it through the fragment because it is
     * public.
     */
    public boolean finished;
    /**
     * Set by the first replaceFragment call and never reset, so every later call does nothing.
     */
    public boolean resultOpened;

    public View rotateView;
    public View pulseView;
    /**
     * Held in public fields, so the listeners can reach the running animators through the fragment
     * they receive.
     */
    public Animator rotateAnimator;
    public Animator pulseAnimator;

    public CpuScanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        // Blocks back navigation until CpuFinishRunnable clears the flag.
        activity.setBackLocked(true);
        activity.initAds();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cpu_scan, container, false);
        rotateView = rootView.findViewById(R.id.rotate_view);
        pulseView = rootView.findViewById(R.id.pulse_view);
        TextView percentView = rootView.findViewById(R.id.percent);
        AnimatedValue percent = AnimatedValue.ofInt(0, 100);
        // No interpolator is set, so the count follows ValueAnimator's default ease-in-out curve
        // rather than a steady rate.
        percent.setDuration(duration);
        percent.addUpdateListener(new CpuPercentUpdater(this, percentView));
        percent.addListener(new CpuScanFinishCallback(this));
        percent.start();
        rotateAnimator = ObjectAnimator.ofFloat(rotateView, "rotation", 0F, 360F);
        rotateAnimator.setDuration(1000);
        // Linear timing keeps the turning speed constant, so runs placed back to back show no
        // slowdown where they meet.
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addListener(new CpuRotateListener(this));
        rotateAnimator.start();
        // Over the same second the pulse grows from 0.6 to full size while it fades from opaque to
        // invisible.
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(pulseView,
                PropertyValuesHolder.ofFloat("scaleX", 0.6F, 1F),
                PropertyValuesHolder.ofFloat("scaleY", 0.6F, 1F),
                PropertyValuesHolder.ofFloat("alpha", 1F, 0F));
        pulseAnimator.setDuration(1000);
        pulseAnimator.addListener(new CpuPulseListener(this));
        pulseAnimator.start();
        return rootView;
    }

    /** Both loops open the result once finished is set; only the first call goes through. */
    @Override
    public void replaceFragment(SupportFragment to) {
        // Animator callbacks arrive on the thread that started them, here the UI thread, so this
        // plain flag needs no lock.
        if (!resultOpened) {
            resultOpened = true;
            super.replaceFragment(to);
        }
    }
}
