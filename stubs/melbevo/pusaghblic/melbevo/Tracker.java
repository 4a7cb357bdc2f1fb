/* Stand-in for the ad SDK's tracker pinger. There is no tracking server here: nothing is sent. */
package melbevo.pusaghblic.melbevo;

public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void send(String url, String payload, boolean flag) {
    }
}
