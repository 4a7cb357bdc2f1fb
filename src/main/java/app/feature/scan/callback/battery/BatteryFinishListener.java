/*
 * Ends the battery result step when its animation finishes. It replaces the result fragment with a
 * promotion screen, unlocks back navigation on the host activity, and stores the current time in
 * app config under the battery key.
 */
package app.feature.scan.callback.battery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import melbevo.pusaghblic.melbevo.AppConfig;

import lite.manager.clean.dor.battery.BatteryResultFragment;
import lite.manager.clean.dor.promote.PromoteFragment;

import mango.ad.plugin.base.BaseApplication;

public class BatteryFinishListener extends AnimatorListenerAdapter {
    public final BatteryResultFragment fragment;

    public BatteryFinishListener(BatteryResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The fixed value 12 fills the placeholder of the content string resource. Both strings
        // come from the fragment's resources, so the fragment must still be attached when the
        // animation ends.
        final int percent = 12;

        String content = String.format(fragment.getString(2131558443), percent);
        String title = fragment.getString(2131558444);
        fragment.replaceFragment(PromoteFragment.newInstance(title, content));
        BatteryResultFragment.getHostActivity(fragment).setBackLocked(false);
        AppConfig.saveLong(BaseApplication.context, "EXTRA_KEY_LAST_BATTERY_TIME", System.currentTimeMillis());
    }
}
