/* Stand-in for the ad SDK's listener of a load's outcome. */
package sdk.ads.api;

public interface LoadListener {
    void onResult(boolean loaded);
}
