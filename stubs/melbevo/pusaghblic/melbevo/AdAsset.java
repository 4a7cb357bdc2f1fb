/* Stand-in for the ad SDK's asset of a native ad: its kind, style, trackers, markup and size. */
package melbevo.pusaghblic.melbevo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdAsset {
    public final String marker;
    public final String placementType;
    public final String kind;
    public final AssetStyle style;
    public final List<AdEvent> events;
    public String markup;
    public int width;
    public final Map<String, Object> properties = new HashMap<>();

    public AdAsset(String marker, String placementType, String kind, AssetStyle style, List<AdEvent> events) {
        this.marker = marker;
        this.placementType = placementType;
        this.kind = kind;
        this.style = style;
        this.events = events;
    }
}
