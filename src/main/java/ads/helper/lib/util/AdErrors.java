/*
 * Maps the four known load-error codes to fixed messages and any other code to a message that
 * keeps the number.
 */
package ads.helper.lib.util;

/**
 * Turns the ad network's load-error codes into text for logs and callbacks.
 */
public class AdErrors {
    public static String errorText(int errorCode) {
        switch (errorCode) {
            case 0:
                return "Internal error";
            case 1:
                return "Invalid request";
            case 2:
                return "Network error";
            case 3:
                return "No fill";
            default:
                // Negative codes also land here; 7, for example, gives "Unknown error 7".
                return "Unknown error " + errorCode;
        }
    }
}
