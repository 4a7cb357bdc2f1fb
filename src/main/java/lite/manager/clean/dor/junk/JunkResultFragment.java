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

import cleaner.engine.core.sdk.junk.CountEndListener;
import cleaner.engine.core.sdk.junk.CountListener;
import cleaner.engine.core.sdk.junk.FirstSpinListener;
import cleaner.engine.core.sdk.junk.SecondSpinListener;
import cleaner.engine.core.sdk.junk.ThirdSpinListener;

/**
 * Result screen: rocks the icon and counts the shown size down to zero.
 */
public class JunkResultFragment extends BaseFragment {

    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_SIZE = "arg_size";

    public long size;

    public View iconView;
    public TextView sizeText;
    public boolean done;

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
            // Without a size argument, size stays 0 and the counter runs from 0 to 0.
            size = getArguments().getLong(ARG_SIZE, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_junk_result, container, false);

        iconView = rootView.findViewById(R.id.junk_clean_icon);
        sizeText = rootView.findViewById(R.id.junk_clean_size);

        // Waits 300 ms before animating. new Handler() binds to the main looper here because
        // onCreateView runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Swing animations: spin1 goes from 30° to -30° and spin2 goes back, 800 ms each.
                // Each swing's listener is handed the opposite swing.
                final PropertyAnimator spin1 = PropertyAnimator.animate(iconView, "rotation", new float[]{30f, -30f});
                spin1.setDuration(800);
                final PropertyAnimator spin2 = PropertyAnimator.animate(iconView, "rotation", new float[]{-30f, 30f});
                spin2.setDuration(800);
                spin2.addListener(new FirstSpinListener(JunkResultFragment.this, spin1));
                spin1.addListener(new SecondSpinListener(JunkResultFragment.this, spin2));

                // spin3 is the 400 ms lead-in from 0° to 30°, which is where spin1 starts. Its
                // listener is handed spin1.
                final PropertyAnimator spin3 = PropertyAnimator.animate(iconView, "rotation", new float[]{0f, 30f});
                spin3.setDuration(400);
                spin3.start();
                spin3.addListener(new ThirdSpinListener(JunkResultFragment.this, spin1));

                // Counts from size down to 0 over 3000 ms. For example, 543245 drops by about 181
                // per ms on average. The int cast keeps only the low 32 bits of size.
                AnimatedValue counter = AnimatedValue.ofInt(new int[]{(int) size, 0});
                counter.setDuration(3000);
                counter.addUpdateListener(new CountListener(JunkResultFragment.this));
                counter.addListener(new CountEndListener(JunkResultFragment.this));
                counter.start();

            }
        }, 300);

        return rootView;
    }
}
