/*
 * Marks the CPU scan as finished when its animation action fires. The pulse and rotate listeners
 * read this flag at their next cycle end to leave their loops.
 */
package app.feature.scan.callback.cpu;

import lib.anim.core.ActionCallback;
import lib.anim.core.ActionEvent;

import lite.manager.clean.dor.cpu.CpuScanFragment;

public class CpuScanFinishCallback extends ActionCallback {
    public final CpuScanFragment fragment;

    public CpuScanFinishCallback(CpuScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(ActionEvent e) {
        fragment.finished = true;
    }
}
