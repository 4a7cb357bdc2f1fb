/*
 * Plays the junk-clean result animation. 300 ms after the view is inflated, an icon tilts back and
 * forth while a number counts down from the size argument to zero over 3 seconds. The rotation
 * starts with a 400 ms swing, followed by two 800 ms swings whose listeners each hold the other.
 * The count's per-frame updates and its end are passed to separate listener objects that receive
 * this fragment.
 */
package lite.manager.clean.dor.junk;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.anim.core.AnimatedValue;
import lib.anim.core.PropertyAnimator;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseFragment;

import app.feature.scan.callback.junk.JunkDoneCallback;
import app.feature.scan.callback.junk.JunkSizeUpdateListener;
import app.feature.scan.callback.junk.JunkRightRotateCallback;
import app.feature.scan.callback.junk.JunkLeftRotateCallback;
import app.feature.scan.callback.junk.JunkStartCallback;

public class JunkResultFragment extends BaseFragment {

    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_SIZE = "arg_size";

    /**
     * Read from ARG_SIZE in onCreate, defaulting to 0 when the key is absent or there are no
     * arguments; it is the start value of the countdown.
     */
    public long totalSize;

    public View rotateView;
    public TextView sizeText;
    public boolean animationDone;

    public JunkResultFragment() {
        // Required empty public constructor
    }

    public static JunkResultFragment newInstance(String title, long size) {
        JunkResultFragment fragment = new JunkResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putLong(ARG_SIZE, size);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_TITLE);
            totalSize = getArguments().getLong(ARG_SIZE, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_junk_result, container, false);

        rotateView = rootView.findViewById(R.id.junk_clean_icon);
        sizeText = rootView.findViewById(R.id.junk_clean_size);

        // A Handler created on the main thread, where onCreateView runs, posts back to that
        // thread, so the animators are built and started there after a 300 ms delay that lets the
        // view attach first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // spin1 swings from 30 to -30 degrees and spin2 from -30 back to 30, each taking
                // 800 ms; each gets a listener holding the other animator, so the two can
                // alternate.
                final PropertyAnimator spin1 = PropertyAnimator.animate(rotateView, "rotation", new float[]{30f, -30f});
                spin1.setDuration(800);
                final PropertyAnimator spin2 = PropertyAnimator.animate(rotateView, "rotation", new float[]{-30f, 30f});
                spin2.setDuration(800);
                spin2.addListener(new JunkRightRotateCallback(JunkResultFragment.this, spin1));
                spin1.addListener(new JunkLeftRotateCallback(JunkResultFragment.this, spin2));

                // spin3 moves the icon from its resting 0 to 30 degrees, the angle spin1 starts
                // from, and its listener receives spin1 as the next step.
                final PropertyAnimator spin3 = PropertyAnimator.animate(rotateView, "rotation", new float[]{0f, 30f});
                spin3.setDuration(400);
                spin3.start();
                spin3.addListener(new JunkStartCallback(JunkResultFragment.this, spin1));

                // The long size is cast to int, so values above Integer.MAX_VALUE do not survive
                // intact; for example, 543245 counts down to 0 across 3000 ms.
                AnimatedValue counter = AnimatedValue.ofInt(new int[]{(int) totalSize, 0});
                counter.setDuration(3000);
                counter.addUpdateListener(new JunkSizeUpdateListener(JunkResultFragment.this));
                counter.addListener(new JunkDoneCallback(JunkResultFragment.this));
                counter.start();

            }
        }, 300);

        return rootView;
    }
}
