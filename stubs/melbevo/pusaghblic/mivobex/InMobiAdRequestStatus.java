/* Stand-in for InMobi's InMobiAdRequestStatus and its status codes (obfuscated names). */
package melbevo.pusaghblic.mivobex;

public class InMobiAdRequestStatus {
    /**
     * This stub has only three status codes, unlike InMobi's StatusCode, which also has others
     * such as NETWORK_UNREACHABLE and INTERNAL_ERROR.
     */
    public enum StatusCode {
        NO_FILL, REPETITIVE_LOAD, CALLED_FROM_WRONG_THREAD
    }

    public final StatusCode code;

    public InMobiAdRequestStatus(StatusCode code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "InMobi ad request failed: " + code;
    }
}
