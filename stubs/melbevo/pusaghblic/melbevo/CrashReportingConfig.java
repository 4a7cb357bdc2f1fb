/* Stand-in for the ad SDK's "crashReporting" config module. */
package melbevo.pusaghblic.melbevo;

public class CrashReportingConfig extends BaseConfig {
    public CrashReportingConfig(String variant) {
        super(variant);
    }

    @Override
    public String type() {
        return "crashReporting";
    }
}
