/* Stand-in for InMobi's InMobiAdRequestStatus and its status codes (obfuscated names). */
package melbevo.pusaghblic.mivobex;

public class mivobex {
    public enum village {
        NO_FILL, REPETITIVE_LOAD, CALLED_FROM_WRONG_THREAD
    }

    public final village code;

    public mivobex(village code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "InMobi ad request failed: " + code;
    }
}
