/*
 * Receiver that the network listeners in this package forward loaded ads, error text and clicks
 * to.
 */
package ads.helper.lib.nativead;

public interface AdCallback {
    void onLoaded(Object ad);
    void onError(String e);
    void onClick();
}
