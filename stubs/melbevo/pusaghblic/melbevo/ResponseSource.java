/* Stand-in for the ad SDK's error a request ended with. */
package melbevo.pusaghblic.melbevo;

public class ResponseSource {
    public final String message;

    public ResponseSource(String message) {
        this.message = message;
    }
}
