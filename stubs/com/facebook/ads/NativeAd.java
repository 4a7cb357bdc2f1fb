/*
 * Stand-in for Facebook Audience Network's NativeAd. There is no ad network here: loadAd reports
 * "No fill" to the listener before it returns, unless a test has put texts in fill, which the
 * next loadAd delivers as the ad (advertiser, body, call to action, social context, sponsored).
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    /** Set by tests only. */
    public static String[] fill;

    private final String placementId;
    private NativeAdListener listener;
    private String[] texts = new String[5];
    private final List<View> registered = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports to the listener before it returns, whereas the real SDK loads over the network and
     * calls back later.
     */
    public void loadAd() {
        String[] delivered = fill;
        fill = null;
        if (delivered == null) {
            listener.onError(this, new AdError("No fill for " + placementId));
            return;
        }
        texts = delivered;
        listener.onAdLoaded(this);
    }

    public String getAdvertiserName() {
        return texts[0];
    }

    public String getAdBodyText() {
        return texts[1];
    }

    public String getAdCallToAction() {
        return texts[2];
    }

    public String getAdSocialContext() {
        return texts[3];
    }

    public String getSponsoredTranslation() {
        return texts[4];
    }

    /** Clicks on the given views reach the listener as ad clicks, until unregisterView. */
    public void registerViewForInteraction(View adView, MediaView mediaView, ImageView iconView, List clickableViews) {
        // Only clicks are routed: unlike the real SDK, this stub never calls onLoggingImpression
        // or onMediaDownloaded.
        for (Object view : clickableViews) {
            registered.add((View) view);
            ((View) view).setOnClickListener(v -> listener.onAdClicked(this));
        }
    }

    public void unregisterView() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }
}
