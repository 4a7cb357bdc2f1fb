/* Stand-in for the ad SDK's media source, known by its URL. */
package melbevo.pusaghblic.melbevo;

public class MediaSource {
    public final String url;

    public MediaSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
