/* Stand-in for the ad SDK's tracking event that carries its ad's data. */
package melbevo.pusaghblic.melbevo;

public class AdParams extends TrackingEvent {
    public final Object adData;

    public AdParams(int type, Object adData) {
        super(type);
        this.adData = adData;
    }

    public Object getAdData() {
        return adData;
    }
}
