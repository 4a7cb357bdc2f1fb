/*
 * Stand-in for the ad SDK's telemetry client. There is no telemetry server here: start() only
 * keeps the settings it was started with.
 */
package sdk.telemetry.client.core.setup;

import android.app.Application;

public class TelemetryClient {
    private static final TelemetryClient INSTANCE = new TelemetryClient();

    public TelemetryConfig config;

    public static TelemetryClient getInstance() {
        return INSTANCE;
    }

    public void start(TelemetryConfig config, Application application) {
        this.config = config;
    }
}
