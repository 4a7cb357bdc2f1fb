/* Stand-in for the ad SDK's request that is tried again after a failure. */
package melbevo.pusaghblic.melbevo;

public class RetryRequest extends Request {
    public final int maxAttempts;
    public final int retryDelaySec;

    public RetryRequest(String method, String url, int maxAttempts, int retryDelaySec) {
        super(method, url);
        this.maxAttempts = maxAttempts;
        this.retryDelaySec = retryDelaySec;
    }
}
