/*
 * Stand-in for the ad SDK's "signals" config module: session, timer, location and Wi-Fi privacy
 * settings, and whether crash reporting is off.
 */
package melbevo.pusaghblic.melbevo;

public class SignalsConfig extends BaseConfig {
    public Policy policy;
    public Settings settings = new Settings();
    public boolean reportingDisabled;

    public SignalsConfig(String variant) {
        super(variant);
    }

    @Override
    public String type() {
        return "signals";
    }

    public static class Policy {
    }

    public static class Settings {
        public TimerConfig timerConfig = new TimerConfig();
        public boolean locationEnabled;
        public boolean sessionsEnabled;
        /** Seconds. */
        public int sessionTimeout;
        /** Wi-Fi privacy bits, read with AppConfig.isEnabled(int, int). */
        public int mode;

        public static class TimerConfig {
            public boolean enabled;
        }
    }
}
