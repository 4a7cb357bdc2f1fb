/*
 * Switches the Update pop-up's text to the finished message when the progress animation fires its
 * end action.
 */
package adkit.core.lib.callback;

import lib.anim.core.ActionCallback;
import lib.anim.core.ActionEvent;

import lite.manager.clean.dor.R;

import mango.ad.plugin.fragment.UpdateFragment;

import app.mivobex.portofino.util.AppUtils;

/** Tells the Update pop-up's text that the run is complete when the bar's animation ends. */
public class ProgressEndListener extends ActionCallback {
    public final UpdateFragment fragment;

    public ProgressEndListener(UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(ActionEvent e) {
        // This overwrites the last percent text written by ProgressUpdateListener, so it must run
        // after the final update.
        fragment.updateTextView.setText(AppUtils.getString(R.string.update_complete));
    }
}
