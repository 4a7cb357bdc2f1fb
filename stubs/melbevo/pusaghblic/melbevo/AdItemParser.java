/*
 * Stand-in for the ad SDK's parser of one ad's JSON into its AdItem. The SDK's ad format is not
 * known here, so the item keeps what JsonMapper filled in.
 */
package melbevo.pusaghblic.melbevo;

import org.json.JSONObject;

public class AdItemParser {
    public static void parse(AdItem item, JSONObject json, String placement, StringCipher cipher,
                             long expiryMs) {
    }
}
