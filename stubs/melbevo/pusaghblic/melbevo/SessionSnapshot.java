/* Stand-in for the ad SDK's snapshot of the signals values a request is sent with. */
package melbevo.pusaghblic.melbevo;

import org.json.JSONObject;

public class SessionSnapshot {
    public final JSONObject values;

    public SessionSnapshot(JSONObject values) {
        this.values = values;
    }
}
