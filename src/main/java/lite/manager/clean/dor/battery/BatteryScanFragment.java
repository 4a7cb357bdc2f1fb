/*
 * The scan view starts when the view is created. A Runnable posted on the root view calls
 * showResult after duration milliseconds, 3000 by default. showResult stops the scan and swaps in
 * BatteryResultFragment with two empty arguments. Back navigation stays locked from onCreate
 * onward.
 */
package lite.manager.clean.dor.battery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseFragment;

/**
 * Runs the scan view for duration, then puts BatteryResultFragment in its place.
 */
public class BatteryScanFragment extends BaseFragment {

    /**
     * Read when onCreateView posts the delay, so a change counts only if it is made before then.
     */
    public long duration = 3000;

    public BatteryScanView scanView;

    public BatteryScanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        // Blocks back navigation until BatteryFinishListener clears the flag.
        activity.setBackLocked(true);
        activity.initAds();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_battery_scan, container, false);
        scanView = rootView.findViewById(R.id.scan_view);
        // Started before the delay is posted, so the scan animation runs for the whole duration.
        scanView.startScan();
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showResult();
            }
        }, duration);
        return rootView;
    }

    public void showResult() {
        scanView.stopScan();
        BatteryResultFragment resultFragment = new BatteryResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", "");
        bundle.putString("param2", "");
        resultFragment.setArguments(bundle);
        replaceFragment(resultFragment);
    }
}
