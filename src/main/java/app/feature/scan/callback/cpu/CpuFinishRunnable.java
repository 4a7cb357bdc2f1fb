/*
 * Ends the CPU result step. It stops the rotate animation, replaces the result fragment with a
 * promotion screen built from two string resources, unlocks back navigation, and saves the current
 * time under the CPU key in app config.
 */
package app.feature.scan.callback.cpu;

import android.view.animation.RotateAnimation;

import melbevo.pusaghblic.melbevo.AppConfig;

import lite.manager.clean.dor.cpu.CpuResultFragment;
import lite.manager.clean.dor.promote.PromoteFragment;

import mango.ad.plugin.base.BaseApplication;

public class CpuFinishRunnable implements Runnable {

    public final CpuResultFragment resultFragment;
    public final RotateAnimation animation;

    public CpuFinishRunnable(final CpuResultFragment resultFragment, RotateAnimation animation) {
        this.resultFragment = resultFragment;
        this.animation = animation;
    }

    @Override
    public void run() {
        // Cancelling first stops the rotation before its fragment is replaced.
        animation.cancel();
        final String title = resultFragment.getString(2131558498);
        String content = resultFragment.getString(
                2131558497);
        resultFragment.replaceFragment(PromoteFragment.newInstance(title, content));
        CpuResultFragment.getHostActivity(resultFragment).setBackLocked(false);
        AppConfig.saveLong(BaseApplication.context, "EXTRA_KEY_LAST_CPU_TIME", System.currentTimeMillis());
    }
}
