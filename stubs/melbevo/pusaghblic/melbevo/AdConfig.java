/*
 * Stand-in for the ad SDK's "ads" config module: its switch, features, viewability thresholds and
 * the tracking and rendering settings of an ad, all filled from JSON.
 */
package melbevo.pusaghblic.melbevo;

import org.json.JSONObject;

public class AdConfig extends BaseConfig {
    public boolean enabled;
    public Features features = new Features();
    public JSONObject trackingInfo;
    public JSONObject renderingConfig;

    public AdConfig(String variant) {
        super(variant);
    }

    public static JsonMapper<AdConfig> mapper() {
        return new JsonMapper<>();
    }

    @Override
    public String type() {
        return "ads";
    }

    public static class Features {
        public boolean viewability;
        public Omid omid = new Omid();

        public static class Omid {
            public boolean enabled;
        }
    }

    public static class ViewabilityConfig {
        public int minVisibilityPercent;
        public int minImpressionPercent;
        public int minImpressionDuration;
        public ViewabilityConfig defaultThresholds;
        public Timing timing = new Timing();

        public static class Timing {
            public int timeoutMs;
        }
    }
}
