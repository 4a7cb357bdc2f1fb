/*
 * Swings the junk result icon back and forth until the result animation is done, then settles it
 * and shows the promotion screen. While animationDone is false, each end of the swing restarts the
 * stored animator. Once the flag is true, a new 400 ms animator turns the icon's rotation from -30
 * to 0 degrees. When that ends, the fragment is replaced with a promotion showing the formatted
 * total size, back navigation is unlocked, and the clean time is saved.
 */
package app.feature.scan.callback.junk;

import melbevo.pusaghblic.melbevo.AppConfig;
import lib.anim.core.ActionCallback;
import lib.anim.core.ActionEvent;
import lib.anim.core.PropertyAnimator;

import lite.manager.clean.dor.junk.JunkResultFragment;
import lite.manager.clean.dor.promote.PromoteFragment;

import mango.ad.plugin.base.BaseApplication;

import cleaner.lite.tools.home.util.SizeFormatter;

public class JunkLeftRotateCallback extends ActionCallback {
    public final JunkResultFragment resultFragment;
    public final PropertyAnimator animator;

    public JunkLeftRotateCallback(JunkResultFragment fragment, PropertyAnimator animator) {
        this.resultFragment = fragment;
        this.animator = animator;
    }

    @Override
    public void onAction(ActionEvent e) {
        // Restarting the stored animator keeps the loop going until the done callback sets the
        // flag.
        if (!resultFragment.animationDone) {
            animator.start();
            return;
        }
        PropertyAnimator animator = PropertyAnimator.animate(resultFragment.rotateView, "rotation",
                new float[]{-30, 0});
        animator.setDuration(400L);
        animator.start();
        animator.addListener(new ActionCallback() {
            @Override
            public void onAction(ActionEvent e) {
                String content = String.format(resultFragment.getString(2131558539),
                        SizeFormatter.format(resultFragment.totalSize));
                String title = resultFragment.getString(2131558540);
                resultFragment.replaceFragment(PromoteFragment.newInstance(title, content));
                resultFragment.activity.setBackLocked(false);
                AppConfig.saveLong(BaseApplication.context, "EXTRA_KEY_LAST_CLEANED_TIME", System.currentTimeMillis());
            }
        });
    }
}
