/* Stand-in for the ad SDK's handler of a unit's move after its markup loaded or failed. */
package melbevo.pusaghblic.melbevo;

import adsdk.ads.callback.LoadCallback;

public interface TransitionHandler {
    void apply(AdSession session, boolean loaded, LoadCallback callback);
}
