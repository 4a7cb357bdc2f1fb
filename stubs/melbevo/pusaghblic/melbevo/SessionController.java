/* Stand-in for the ad SDK's controller of an ad container, closed once the ad is done. */
package melbevo.pusaghblic.melbevo;

public class SessionController {
    public boolean closed;
    public final AdSlot slot;

    public SessionController(AdSlot slot) {
        this.slot = slot;
    }

    public static class StateHandler {
        public final SessionController controller;

        public StateHandler(SessionController controller) {
            this.controller = controller;
        }
    }
}
