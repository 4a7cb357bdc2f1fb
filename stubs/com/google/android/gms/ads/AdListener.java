/* Stand-in for Google Mobile Ads' AdListener: load failures and clicks. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }
}
