/*
 * Starts the telemetry client once, with debug logging off. Reporting is on unless the session
 * config disables it, and consent is granted unless the stored consent is false. initialized is
 * set only after start succeeds, so a failed attempt is logged and a later call tries again.
 */
package melbevo.pusaghblic.melbevo;

import android.app.Application;

public class SdkInitializer {

    public static boolean initialized = false;

    public static void initialize(final Application application) {
        if (initialized) {
            return;
        }

        try {
            final sdk.telemetry.client.core.setup.TelemetryConfig config = new sdk.telemetry.client.core.setup.TelemetryConfig();

            config.debugLogging = false;

            // The config must be loaded before getConfig() is read.
            SessionManager.ensureLoaded();
            config.reportingEnabled = !SessionManager.getConfig().reportingDisabled;
            final ConsentStore consentStore = ConsentStore.getInstance();
            final Boolean isConsentGiven = consentStore.getConsent();

            // No stored answer (null) counts as consent; only an explicit false leaves
            // consentGranted untouched.
            if (null == isConsentGiven || isConsentGiven) {
                config.consentGranted = true;
            }

            sdk.telemetry.client.core.setup.TelemetryClient.getInstance().start(config, application);

            initialized = true;
        } catch (Exception exception) {
            melbevo.village.mivobex.mivobex.ExceptionLogger.log(exception, ErrorContext.current());
        }
    }
}
