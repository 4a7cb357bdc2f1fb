/*
 * Writes the CPU scan's animated percentage into a text view and adds a percent sign on every
 * update.
 */
package app.feature.scan.callback.cpu;

import android.widget.TextView;

import lib.anim.core.AnimatedValue;

import lite.manager.clean.dor.cpu.CpuScanFragment;

public class CpuPercentUpdater implements AnimatedValue.UpdateListener {
    public final TextView percentView;

    public CpuPercentUpdater(final CpuScanFragment fragment, final TextView percentView) {
        this.percentView = percentView;
    }

    @Override
    public void onUpdate(AnimatedValue animatedValue) {
        // The Integer cast assumes the animated value holds integers; any other type throws.
        int percent = (Integer) animatedValue.getValue();
        percentView.setText(percent + "%");
    }
}
