/*
 * Stand-in for Google Mobile Ads' AdLoader. There is no ad network here: a load reports error
 * code 3 (no fill) to the ad listener before it returns, unless a test has put texts in fill,
 * which the next load delivers as the ad (headline, body, call to action, advertiser).
 */
package com.google.android.gms.ads;

import android.content.Context;

import melbevo.harbour.village.mivobex.imsaghport.mivobex.v0;
import melbevo.harbour.village.mivobex.imsaghport.mivobex.wu1;

public class AdLoader {
    /** Set by tests only. */
    public static String[] fill;

    private final wu1 builder;

    public AdLoader(Context context, wu1 builder) {
        this.builder = builder;
    }

    /**
     * Calls the listener before it returns, whereas Google Mobile Ads loads asynchronously and
     * calls back later.
     */
    public void loadAd(AdRequest request) {
        String[] texts = fill;
        fill = null;
        if (texts == null) {
            if (builder.adListener != null) builder.adListener.listener.onAdFailedToLoad(3);
        } else if (builder.loadedListener != null) {
            builder.loadedListener.listener.onUnifiedNativeAdLoaded(new v0(texts[0], texts[1], texts[2], texts[3]));
        }
    }
}
