/* Stand-in for the ad SDK's connectivity notifier: it keeps the last state it was told. */
package melbevo.pusaghblic.melbevo;

public class ConnectivityNotifier {
    public static volatile boolean connected;
    public static volatile String source;

    public static void publish(boolean connected, String source) {
        ConnectivityNotifier.connected = connected;
        ConnectivityNotifier.source = source;
    }
}
