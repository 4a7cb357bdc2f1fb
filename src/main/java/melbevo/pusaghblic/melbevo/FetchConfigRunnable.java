/*
 * Refreshes the stored script only when FetchConfig.isExpired reports it stale. Each attempt sends
 * config.spec through a RequestExecutor and records its status code and round-trip time in
 * StatsCounter. A response whose hasSource() is true is retried after retryDelaySec; any other
 * response body is saved under mraid_js_string in the mraid_js_store preferences, gunzipped first
 * when Content-Encoding says gzip.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.os.SystemClock;

import java.io.UnsupportedEncodingException;
import java.util.List;

public final class FetchConfigRunnable implements Runnable {
    public final FetchConfig config;

    public FetchConfigRunnable(FetchConfig spec) {
        this.config = spec;
    }

    @Override
    public final void run() {
        if (!FetchConfig.isExpired(this.config)) {
            return;
        }
        int requestCount = 0;
        // requestCount rises only on retryable responses, so up to maxAttempts + 1 requests run;
        // maxAttempts 2 allows three.
        while (requestCount <= this.config.maxAttempts) {
            long rttStart = SystemClock.elapsedRealtime();
            RequestExecutor executor = new RequestExecutor(this.config.spec);
            ResponseData responseData = executor.execute();

            // Stats failures are swallowed so they never stop the fetch.
            try {
                String requestKey = this.config.spec.key();
                StatsCounter.getInstance().record(requestKey);
                StatsCounter.current.metrics
                        .setStatusCode(responseData.statusCode);
                StatsCounter.current.metrics
                        .setDuration(SystemClock.elapsedRealtime() - rttStart);
            } catch (Exception e) {
                // Ignore
            }

            Context context = AppContextHolder.context;
            if (responseData.hasSource()) {
                requestCount++;
                // After the last allowed retry this condition fails and the loop breaks below
                // without saving anything.
                if (requestCount <= this.config.maxAttempts) {
                    try {
                        long delayMs = (long) (this.config.retryDelaySec * 1000);
                        Thread.sleep(delayMs);
                    } catch (InterruptedException ignored) {
                    }
                    continue;
                }
            } else {
                if (context == null) {
                    continue;
                }
                TimestampedPrefs prefs = new TimestampedPrefs(context,
                        "mraid_js_store");

                // Check compression
                List<String> contentEncodings = responseData.headers.get("Content-Encoding");
                // Only the first Content-Encoding value is checked.
                if (contentEncodings != null && contentEncodings.get(0).equals("gzip")) {
                    byte[] decompressed = GzipUtils.gunzip(responseData.getBodyBytes());
                    if (decompressed != null) {
                        try {
                            prefs.save("mraid_js_string", new String(decompressed, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            // Ignore
                        }
                    }
                    // Returns whether or not decompression succeeded, so a failed gunzip saves
                    // nothing and the raw body is not stored either.
                    return;
                }
                prefs.save("mraid_js_string", responseData.getBodyString());
            }
            break;
        }
    }
}
