/*
 * Stand-in for the ad SDK's parsed markup response of one ad. The SDK's markup format is not known
 * here, so nothing is read out of the JSON: markup stays null and AdLoader builds no config.
 */
package melbevo.pusaghblic.melbevo;

import java.util.Map;

import org.json.JSONObject;

public class MarkupResponse {
    public final String adType;
    public final JSONObject json;
    public final String requestId;
    public final Map<String, String> tracking;
    public AdMarkup markup;

    public MarkupResponse(String adType, JSONObject json, String requestId, Map<String, String> tracking,
                          Object extra) {
        this.adType = adType;
        this.json = json;
        this.requestId = requestId;
        this.tracking = tracking;
    }
}
