/*
 * Stand-in for the ad SDK's tracking event: its type, name, kind, URLs, params and click data.
 * There is no tracking server here: firing one of its trackers sends nothing.
 */
package melbevo.pusaghblic.melbevo;

import java.util.Map;

public class TrackingEvent {
    public final int type;
    public Map<String, Object> params;
    public String url;
    public String name;
    public String kind;
    public String fallbackUrl;
    public String payload;
    public int clickType;
    public int flags;
    public boolean isVideo;

    public TrackingEvent(int type) {
        this.type = type;
    }

    public void track(String event, Map<String, String> macros) {
    }
}
