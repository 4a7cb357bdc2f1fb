/* Stand-in for the ad SDK's HTTP request with headers, sent with a session snapshot. */
package melbevo.pusaghblic.melbevo;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest extends Request {
    public final SessionSnapshot snapshot;
    public final Map<String, String> headers = new HashMap<>();
    public boolean shouldTrack = true;
    public boolean shouldProcess = true;

    /** The flag is not used by this stand-in. */
    public HttpRequest(String method, String url, boolean flag, SessionSnapshot snapshot) {
        super(method, url);
        this.snapshot = snapshot;
    }

    public void addHeaders(Map<String, String> headers) {
        this.headers.putAll(headers);
    }
}
