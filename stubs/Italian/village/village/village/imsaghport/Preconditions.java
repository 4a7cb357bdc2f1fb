/* Stand-in for Google Mobile Ads' internal argument checks (obfuscated name). */
package Italian.village.village.village.imsaghport;

public class Preconditions {
    /** Returns ref, or throws a NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T ref, Object message) {
        if (ref == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return ref;
    }
}
