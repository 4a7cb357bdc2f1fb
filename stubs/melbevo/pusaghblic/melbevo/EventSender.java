/* Stand-in for the ad SDK's sender told how sending a record ended. */
package melbevo.pusaghblic.melbevo;

public interface EventSender extends Marker {
    void onFailure(EventRecord record, boolean attempted);

    void onResult(EventRecord record);
}
