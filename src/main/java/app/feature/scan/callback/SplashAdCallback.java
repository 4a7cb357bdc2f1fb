/*
 * Receives ad result events for the splash screen and only writes a debug log line for each. It
 * keeps no state and starts nothing else.
 */
package app.feature.scan.callback;

import android.util.Log;

import lite.manager.clean.dor.SplashActivity;

import ads.helper.lib.nativead.AdResultCallback;

public class SplashAdCallback implements AdResultCallback {
    public SplashAdCallback(SplashActivity splashActivity) {
    }

    @Override
    public void onAdLoaded(String network) {
        Log.d("TedAdHelper", "onLoaded");
    }

    @Override
    public void onAdFailed(String error) {
        Log.d("TedAdHelper", "onError");
    }

    @Override
    public void onAdClicked(String network) {
        Log.d("TedAdHelper", "onError");
    }
}
