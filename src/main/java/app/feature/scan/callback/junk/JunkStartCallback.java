/*
 * Starts the stored animator whenever its action fires, so one animation step on the junk result
 * screen can chain into the next.
 */
package app.feature.scan.callback.junk;

import lib.anim.core.ActionCallback;
import lib.anim.core.ActionEvent;
import lib.anim.core.PropertyAnimator;

import lite.manager.clean.dor.junk.JunkResultFragment;

public class JunkStartCallback extends ActionCallback {
    public final PropertyAnimator animator;

    public JunkStartCallback(JunkResultFragment fragment, PropertyAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAction(ActionEvent e) {
        animator.start();
    }
}
