/*
 * Forwards Facebook NativeAdListener events for one NativeAd to the AdCallback in a
 * FacebookConfig, logging each error, load and click. A load is passed on only when the SDK
 * reports the same NativeAd instance this listener was built with; otherwise the callback receives
 * an error instead. Impression and media-download events do nothing.
 */
package ads.helper.lib.nativead;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class FacebookNativeAdListener implements NativeAdListener {

    public final FacebookConfig config;
    public final NativeAd nativeAd;

    public FacebookNativeAdListener(FacebookConfig config, NativeAd nativeAd) {
        this.config = config;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TedAdHelper", "[FACEBOOK NATIVE AD]Error: " + adError.getErrorMessage());
        if(config.listener != null) config.listener.onError(adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This is an identity comparison, not equals: a load reported for any other Ad object
        // becomes an error, and no ad is handed to onLoaded.
        if(nativeAd != ad) {
            if(config.listener != null) config.listener.onError("nativeAd != ad");
            return;
        }
        Log.d("TedAdHelper", "[FACEBOOK NATIVE AD]Loaded");
        if(config.listener != null) config.listener.onLoaded(nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TedAdHelper", "[FACEBOOK NATIVE AD]Clicked");
        if(config.listener != null) config.listener.onClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
