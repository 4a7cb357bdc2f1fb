/* Stand-in for the ad SDK's visibility tracker of views outside an activity, timed by its config. */
package melbevo.pusaghblic.melbevo;

public class WindowVisibilityTracker extends VisibilityTracker {
    public final AdConfig.ViewabilityConfig margin;

    public WindowVisibilityTracker(VisibilityChecker checker, AdConfig.ViewabilityConfig margin) {
        super(checker);
        this.margin = margin;
    }

    /** Milliseconds between checks. */
    public int timeout() {
        return margin.timing.timeoutMs;
    }
}
