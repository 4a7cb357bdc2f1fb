/*
 * Runs a progress bar animation whose length grows with the number of app entries shown, at most
 * ten. onCreateView takes those entries from AppConfig.appList, sets the animator's duration from
 * their count and passes progress updates and the end event to listener classes that receive this
 * fragment; getHostActivity gives those classes the host activity.
 */
package lite.manager.clean.dor.battery;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import melbevo.pusaghblic.melbevo.AppConfig;

import java.util.ArrayList;
import java.util.List;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseActivity;
import lite.manager.clean.dor.base.BaseFragment;

import app.feature.scan.callback.battery.BatteryProgressUpdater;
import app.feature.scan.callback.battery.BatteryFinishListener;

public class BatteryResultFragment extends BaseFragment {

    public List<String> items;
    public int itemCount;

    public BatteryResultFragment() {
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
        rootView = inflater.inflate(R.layout.fragment_battery_result, container, false);
        // With a null list no animation runs and only the inflated layout is returned.
        if (AppConfig.appList != null) {
            if (AppConfig.appList.size() > 10) {
                items = new ArrayList<String>();
                for (int i = 0; i < 10; i++) {
                    items.add(AppConfig.appList.get(i));
                }
            } else
                items = AppConfig.appList;
            itemCount = items.size();
            // 600 ms per entry, so 10 entries give 6000 ms and an empty list gives 0 ms.
            long duration = 600 * (itemCount);
            final ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
            valueAnimator.setDuration(duration);
            valueAnimator.addUpdateListener(new BatteryProgressUpdater(this, progressBar));
            // The bar starts moving half a second after the view is created.
            valueAnimator.setStartDelay(500);
            valueAnimator.start();
            valueAnimator.addListener(new BatteryFinishListener(this));
        }
        return rootView;
    }

    // Static accessor for the fragment's host activity.
    public static BaseActivity getHostActivity(BatteryResultFragment fragment) {
        return fragment.activity;
    }
}
