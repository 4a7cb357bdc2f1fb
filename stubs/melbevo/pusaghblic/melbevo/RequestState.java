/* Stand-in for the ad SDK's state of an ad request. */
package melbevo.pusaghblic.melbevo;

public enum RequestState {
    IDLE;

    public static RequestState idle() {
        return IDLE;
    }
}
