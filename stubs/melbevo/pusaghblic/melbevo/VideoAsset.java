/*
 * Stand-in for the ad SDK's video asset. There is no tracking server here: firing its trackers
 * sends nothing.
 */
package melbevo.pusaghblic.melbevo;

import java.util.List;
import java.util.Map;

public class VideoAsset extends AdAsset {
    public VideoAsset(String marker, String placementType, AssetStyle style, List<AdEvent> events) {
        super(marker, placementType, "VIDEO", style, events);
    }

    public void fireTrackingEvent(String event, Map<String, String> macros) {
    }
}
