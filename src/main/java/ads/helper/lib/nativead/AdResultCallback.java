package ads.helper.lib.nativead;

/**
 * Reports outcomes by network name, and a failure by its message, rather than by the ad object.
 */
public interface AdResultCallback {
    void onAdLoaded(String network);
    void onAdFailed(String error);
    void onAdClicked(String network);
}
