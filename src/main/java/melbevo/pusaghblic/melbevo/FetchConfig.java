/*
 * Parameters for fetching the stored script: URL, attempt limit, retry delay and maximum age in
 * seconds, plus the request, which is set separately in spec.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;

public class FetchConfig {
    public String url;
    public int maxAttempts;
    public int retryDelaySec;
    public long maxAgeSec;
    public Request spec;

    public FetchConfig(String url, int maxAttempts, int retryDelaySec, long maxAgeSec) {
        this.url = url;
        this.maxAttempts = maxAttempts;
        this.retryDelaySec = retryDelaySec;
        this.maxAgeSec = maxAgeSec;
    }

    /**
     * Check whether the stored script is older than maxAgeSec
     */
    public static boolean isExpired(FetchConfig spec) {
        // Without an application context the stored time cannot be read and the script counts as
        // fresh. A missing last_ts reads as 0; with last_ts 1000, now 1700 and maxAgeSec 600, the
        // age 700 exceeds 600, so it is expired.
        Context context = AppContextHolder.context;
        if (context != null) {
            KeyValueStore store = KeyValueStore.get(context, "mraid_js_store");
            long lastTimestamp = store.prefs.getLong("last_ts", 0);
            long currentTime = System.currentTimeMillis() / 1000;
            if (currentTime - lastTimestamp > spec.maxAgeSec) {
                // Content expired, needs refresh
                return true;
            }
        }
        return false;
    }
}
