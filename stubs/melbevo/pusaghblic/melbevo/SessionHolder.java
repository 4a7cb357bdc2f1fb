/* Stand-in for the ad SDK's holder of an ad's container and its controller state. */
package melbevo.pusaghblic.melbevo;

public class SessionHolder {
    public final AdSlot adSlot;
    public final ImpressionListener activeUnit;
    /** A SessionController.StateHandler. */
    public Object state;

    public SessionHolder(AdSlot slot) {
        this.adSlot = slot;
        this.activeUnit = slot;
    }
}
