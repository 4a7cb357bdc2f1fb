/*
 * Sets the junk result fragment's animationDone flag when the action fires. The left and right
 * rotate callbacks check this flag to stop swinging and show the promotion screen.
 */
package app.feature.scan.callback.junk;

import lib.anim.core.ActionCallback;
import lib.anim.core.ActionEvent;

import lite.manager.clean.dor.junk.JunkResultFragment;

public class JunkDoneCallback extends ActionCallback {
    public final JunkResultFragment fragment;

    public JunkDoneCallback(JunkResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(ActionEvent e) {
        fragment.animationDone = true;
    }
}
