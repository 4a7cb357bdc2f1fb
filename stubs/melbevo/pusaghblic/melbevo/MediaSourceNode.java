/*
 * Stand-in for the ad SDK's media node with a source. There is no tracking server here: its
 * tracked events send nothing.
 */
package melbevo.pusaghblic.melbevo;

import java.util.Map;

public class MediaSourceNode extends MediaNode {
    /** A MediaSource. */
    public Object source;

    public Object getSource() {
        return source;
    }

    public void trackEvent(String event, Map<String, String> data) {
    }
}
