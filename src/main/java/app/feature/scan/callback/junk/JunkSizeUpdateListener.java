/*
 * Counts up the cleaned size on the junk result screen by formatting each animated integer with
 * SizeFormatter into the size text.
 */
package app.feature.scan.callback.junk;

import lib.anim.core.AnimatedValue;

import lite.manager.clean.dor.junk.JunkResultFragment;

import cleaner.lite.tools.home.util.SizeFormatter;

public class JunkSizeUpdateListener implements AnimatedValue.UpdateListener {
    public final JunkResultFragment resultFragment;

    public JunkSizeUpdateListener(final JunkResultFragment resultFragment) {
        this.resultFragment = resultFragment;
    }

    @Override
    public void onUpdate(AnimatedValue animatedValue) {
        // The cast assumes the animation runs over Integer values; other types throw.
        int size = (Integer) animatedValue.getValue();
        resultFragment.sizeText.setText(SizeFormatter.format(size));
    }
}
