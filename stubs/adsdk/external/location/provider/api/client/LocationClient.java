/* Stand-in for the ad SDK's client of an outside location provider. */
package adsdk.external.location.provider.api.client;

public interface LocationClient {
    void disconnect();
}
