/* Stand-in for the ad SDK's telemetry record waiting to be sent. */
package melbevo.pusaghblic.melbevo;

public class EventRecord {
    public String payload;
}
