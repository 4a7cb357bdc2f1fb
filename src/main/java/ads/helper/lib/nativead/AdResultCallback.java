package ads.helper.lib.nativead;

/**
 * Reports outcomes keyed by placement id rather than by the ad object.
 */
public interface AdResultCallback {
    void onAdLoaded(String placementId);
    void onAdFailed(String placementId);
    void onAdClicked(String placementId);
}
