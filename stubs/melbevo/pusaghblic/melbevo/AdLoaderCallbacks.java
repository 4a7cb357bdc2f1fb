/* Stand-in for the ad SDK's callbacks to the app about one ad. */
package melbevo.pusaghblic.melbevo;

public interface AdLoaderCallbacks {
    void onLoadStarted();

    void onAdWillShow();

    void onAdDisplayed();

    void onAdDismissed();

    void onAdVisibilityChanged(boolean visible);

    void onAdClicked();
}
