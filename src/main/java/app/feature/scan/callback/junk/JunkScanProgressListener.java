/*
 * Reports scan progress on the junk screen. The running size, formatted, goes into the count text,
 * and the current item's name goes into the size text.
 */
package app.feature.scan.callback.junk;

import lite.manager.clean.dor.junk.JunkScanFragment;

import app.cleaner.core.junk.engine.scan.Scanner;
import cleaner.lite.tools.home.util.SizeFormatter;

public class JunkScanProgressListener implements Scanner.Callback {
    public final JunkScanFragment fragment;

    public JunkScanProgressListener(final JunkScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(long currentSize, String name) {
        // These view updates need the main thread, as all Android view changes do.
        fragment.countText.setText(SizeFormatter.format(currentSize));
        fragment.sizeText.setText(name);
    }
}
