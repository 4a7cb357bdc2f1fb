package base.app.shared.config;

/** Switches for optional screens; all off unless set. */
public class FeatureFlags {
    /** Sends the home screen's main image to the Optimal pop-up instead of the junk clean. */
    public static boolean showCoreView;
}
