/* Stand-in for the interstitial mediation library's listener: only the members this app calls. */
package ads.mediation.core.manager;

public interface AdListener {
    void onAdLoaded(String network);

    void onAdClosed(String network);

    void onAdFailed(String network);
}
