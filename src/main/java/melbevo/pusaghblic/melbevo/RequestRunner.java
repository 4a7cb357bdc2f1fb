/*
 * Runs requests through RequestExecutor and records each attempt's key, status code and elapsed
 * time in StatsCounter, swallowing any stats error. execute makes one attempt and wraps the
 * response in a RequestResult; executeWithRetry repeats while the response hasSource(), sleeping
 * retryDelaySec between attempts, for at most maxAttempts + 1 requests.
 */
package melbevo.pusaghblic.melbevo;

import android.os.SystemClock;

public class RequestRunner {

    /**
     * Execute a request without retry
     */
    public static RequestResult execute(Request request) {
        long startTime = SystemClock.elapsedRealtime();
        RequestExecutor executor = new RequestExecutor(request);
        ResponseData responseData = executor.execute();
        RequestResult result = new RequestResult(responseData);

        try {
            String requestKey = request.key();
            StatsCounter.getInstance().record(requestKey);
            StatsCounter.current.metrics.setStatusCode(responseData.statusCode);
            StatsCounter.current.metrics.setDuration(SystemClock.elapsedRealtime() - startTime);
        } catch (Exception e) {
            // Ignore stats recording errors
        }

        return result;
    }

    /**
     * Execute a request with retry
     */
    public static void executeWithRetry(RetryRequest request) {
        int attempt = 0;
        // attempt rises only when the response hasSource(), so maxAttempts 1 allows two requests:
        // attempt 0, a sleep, attempt 1, then exit with attempt at 2.
        while (attempt <= request.maxAttempts) {
            long startTime = SystemClock.elapsedRealtime();
            RequestExecutor executor = new RequestExecutor(request);
            ResponseData responseData = executor.execute();

            try {
                String requestKey = request.key();
                StatsCounter.getInstance().record(requestKey);
                StatsCounter.current.metrics.setStatusCode(responseData.statusCode);
                StatsCounter.current.metrics.setDuration(SystemClock.elapsedRealtime() - startTime);
            } catch (Exception e) {
                // Ignore stats recording errors
            }

            // A response without a source is final and ends the loop at once.
            if (!responseData.hasSource()) {
                break;
            }

            attempt++;
            // No sleep follows the last allowed attempt.
            if (attempt <= request.maxAttempts) {
                try {
                    Thread.sleep(request.retryDelaySec * 1000);
                } catch (InterruptedException e) {
                    // The interrupt is kept for the caller, and no more attempts are made.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
    }
}
