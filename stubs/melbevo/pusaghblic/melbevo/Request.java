/* Stand-in for the ad SDK's network request: a method and a URL. */
package melbevo.pusaghblic.melbevo;

public class Request {
    public final String method;
    public final String url;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** The key the request is counted under in StatsCounter: its URL. */
    public String key() {
        return url;
    }
}
