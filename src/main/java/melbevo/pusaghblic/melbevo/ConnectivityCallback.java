/*
 * Network callback that forwards system connectivity changes to the static
 * ConnectivityNotifier.publish after the base handler runs: onAvailable publishes true and onLost
 * publishes false, both with the reason SYSTEM_CONNECTIVITY_CHANGE.
 */
package melbevo.pusaghblic.melbevo;

import android.net.ConnectivityManager;
import android.net.Network;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public ConnectivityCallback(ConnectivityNotifier connectivityNotifier) {
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        ConnectivityNotifier.publish(true, "SYSTEM_CONNECTIVITY_CHANGE");
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        ConnectivityNotifier.publish(false, "SYSTEM_CONNECTIVITY_CHANGE");
    }
}
