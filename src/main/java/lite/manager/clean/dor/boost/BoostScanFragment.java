/*
 * Runs the boost scan. It shows up to eight installed apps one after another, each fading in over
 * 800 ms, while a percent counter runs from 0 to 100 over 800 ms per app, so both finish together.
 * onCreate picks the packages and locks back navigation. The end of each app's animation either
 * advances currentIndex and shows the next app or, after the last app, starts BoostResultFragment
 * with a random size. onDestroyView detaches and cancels the current set so the chain stops with
 * the view.
 */
package lite.manager.clean.dor.boost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import melbevo.pusaghblic.melbevo.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseFragment;

import app.feature.scan.callback.boost.BoostPercentListener;

public class BoostScanFragment extends BaseFragment {
    /**
     * Position of the shown app in appPackages; it only moves forward.
     */
    public int currentIndex = 0;

    public View appItem;
    public ImageView appIcon;
    public TextView appName;

    public List<String> appPackages = new ArrayList<>();

    /** The current app's animation, whose end shows the next app. */
    public AnimatorSet set;

    public BoostScanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        // At most eight apps are kept. With fewer, appPackages is the same list as
        // AppConfig.appList. An empty list shows no app for one round.
        if (AppConfig.appList.size() >= 8) {
            for (int i = 0; i < 8; i++) {
                appPackages.add(AppConfig.appList.get(i));
            }
        } else
            appPackages = AppConfig.appList;
        // Back stays locked until BoostResultFragment's exit animation unlocks it; initAds builds
        // the host's AdManager.
        activity.setBackLocked(true);
        activity.initAds();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_boost_scan, container, false);
        appItem = rootView.findViewById(R.id.app_item);
        appIcon = rootView.findViewById(R.id.icon);
        appName = rootView.findViewById(R.id.app_name);
        TextView percentCount = rootView.findViewById(R.id.percent);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        // For example 8 apps give 6400 ms, matching eight 800 ms steps; an empty list gives 0 ms.
        valueAnimator.setDuration(appPackages.size() * 800);
        valueAnimator.addUpdateListener(new BoostPercentListener(this,percentCount));
        valueAnimator.start();
        showCurrentApp();
        return rootView;
    }

    public final void showCurrentApp() {
        // An empty list yields an empty name: the item is hidden, both lookups fail, the icon is
        // cleared and the label stays "Unknown app".
        String packageName = appPackages.isEmpty() ? "" : appPackages.get(currentIndex);
        appItem.setVisibility(packageName.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        PackageManager packageManager = getContext().getPackageManager();
        Drawable icon = null;
        try {
            // On failure icon stays null, which clears the image.
            icon = packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        appIcon.setImageDrawable(icon);
        Context context = getContext();
        PackageManager appPackageManager = context.getApplicationContext().getPackageManager();
        String label = "Unknown app";
        try {
            label = (String) appPackageManager.getApplicationLabel(
                    appPackageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
        }
        appName.setText(label);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(appItem, "alpha", 0F, 1F);
        ObjectAnimator x = ObjectAnimator.ofFloat(appItem, "translationX", 0F, 1F);
        ObjectAnimator y = ObjectAnimator.ofFloat(appItem, "translationY", 0F, 1F);
        set = new AnimatorSet();
        set.playTogether(alpha, x, y);
        // 800 ms per app, the same step the percent counter uses.
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // For example with 3 apps, indexes 0 and 1 advance and index 2 ends the scan; with
                // an empty list, 0 < -1 is false, so one round leads straight to the result.
                if (currentIndex < appPackages.size() - 1) {
                    currentIndex++;
                    showCurrentApp();
                } else {
                    // 1022 * 1222 = 1,248,884, times 1 to 4, so the size is one of four values
                    // from 1,248,884 to 4,995,536.
                    long size = 1022 * 1222 * (1 + new Random().nextInt(4));
                    BoostResultFragment boostResultFragment = new BoostResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", "");
                    bundle.putLong("arg_size", size);
                    boostResultFragment.setArguments(bundle);
                    // Pushes the result screen, which counts this size down and later unlocks
                    // back.
                    start(boostResultFragment);
                }
            }
        });
        set.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The chain ends with the view: a cancel would else run the end listener and show the next app.
        set.removeAllListeners();
        set.cancel();
    }

}
