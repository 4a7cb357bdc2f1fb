/* Stand-in for the ad SDK's load callback (only the type is used). */
package adsdk.ads.callback;

public interface LoadCallback {
}
