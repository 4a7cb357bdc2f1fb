/* Stand-in for the ad SDK's "telemetry" config module. */
package melbevo.pusaghblic.melbevo;

public class TelemetryConfig extends BaseConfig {
    public TelemetryConfig(String variant) {
        super(variant);
    }

    public static JsonMapper<TelemetryConfig> mapper() {
        return new JsonMapper<>();
    }

    @Override
    public String type() {
        return "telemetry";
    }
}
