/* Stand-in for the ad SDK's tracker of a creative, known by its event name. */
package melbevo.pusaghblic.melbevo;

public class AdEvent {
    public final String eventName;

    public AdEvent(String eventName) {
        this.eventName = eventName;
    }
}
