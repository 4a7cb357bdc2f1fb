/*
 * Drives the Update pop-up from one animated value, sending each step both to the progress bar and
 * into the formatted percent text.
 */
package adkit.core.lib.callback;

import lib.anim.core.AnimatedValue;

import lite.manager.clean.dor.R;

import mango.ad.plugin.fragment.UpdateFragment;

import app.mivobex.portofino.util.AppUtils;

/** Moves the Update pop-up's bar and percent text with the animated value. */
public class ProgressUpdateListener implements AnimatedValue.UpdateListener {
    public final UpdateFragment fragment;

    public ProgressUpdateListener(UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdate(AnimatedValue value) {
        // The cast assumes the animation runs over Integer values; 42, for example, sets the bar
        // to 42 and is formatted into update_progress as 42.
        int progress = (Integer) value.getValue();
        fragment.progressBar.setProgress(progress);
        fragment.updateTextView.setText(String.format(AppUtils.getString(R.string.update_progress), progress));
    }
}
