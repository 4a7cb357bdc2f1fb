/* Stand-in for the ad SDK's config in force: the ad features and the viewability thresholds. */
package melbevo.pusaghblic.melbevo;

public class Config {
    public static AdConfig.Features features = new AdConfig.Features();
    public static AdConfig.ViewabilityConfig flags = new AdConfig.ViewabilityConfig();
}
