/* Stand-in for the ad SDK's ad state, which can open a URL for the ad. */
package melbevo.pusaghblic.melbevo;

public interface AdState {
    void openUrl(String url);
}
