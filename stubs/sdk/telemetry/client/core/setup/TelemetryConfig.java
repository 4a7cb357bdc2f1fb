/* Stand-in for the ad SDK's telemetry client settings. */
package sdk.telemetry.client.core.setup;

public class TelemetryConfig {
    public boolean debugLogging;
    public boolean reportingEnabled;
    public boolean consentGranted;
}
