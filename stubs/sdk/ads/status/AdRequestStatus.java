/* Stand-in for the ad SDK's status of an ad request that failed. */
package sdk.ads.status;

public class AdRequestStatus {
    public final StatusCode code;

    public AdRequestStatus(StatusCode code) {
        this.code = code;
    }

    public enum StatusCode {
        INTERNAL_ERROR
    }
}
