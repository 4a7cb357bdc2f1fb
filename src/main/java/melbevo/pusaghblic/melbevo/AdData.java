/*
 * Holds one ad response: markup, click target, price, identifiers, timing and the raw JSON it came
 * from. The copy constructor builds a response from another with a new item array and rereads
 * markupType from the JSON; isExpired compares timestamp plus timeout with the clock; parsePayload
 * and parseRewards turn the payload string and a rewards object into a JSON object and a string
 * map.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdData {
    @NonNull
    public String body;
    public String clickUrl;
    public float price;
    public String adId;
    @Nullable
    public String payload;
    public String label;
    @NonNull
    public String markupType;
    public boolean paid;
    public String sourceName;
    /**
     * Milliseconds after timestamp; -1 means isExpired uses the lifetime passed to it.
     */
    public long timeout;
    /**
     * Epoch milliseconds; the no-argument constructor sets it to the creation time.
     */
    public long timestamp;
    public JSONArray items;
    public JSONObject json;
    public boolean muted;
    public boolean enabled;
    /**
     * Defaults are set first. label, muted and enabled keep them, because they are not copied from
     * the source.
     */
    public AdData(@NonNull AdData adResponse, JSONArray items) {
        this.markupType = "unknown";
        this.adId = "";
        this.clickUrl = null;
        this.body = "";
        this.enabled = true;
        this.label = "";
        this.muted = false;
        // json refers to the same JSONObject as the source, so a change to it shows in both
        // responses.
        this.json = adResponse.json;
        this.sourceName = adResponse.sourceName;
        this.timestamp = adResponse.timestamp;
        this.adId = adResponse.adId;
        this.paid = adResponse.paid;
        this.timeout = adResponse.timeout;
        this.price = adResponse.price;
        this.payload = adResponse.payload;
        this.clickUrl = adResponse.clickUrl;
        this.body = adResponse.body;
        // json must be non-null, because markupType is read from it.
        this.markupType = this.json.optString("markupType", "unknown");
        // items is taken as given, not from the source.
        this.items = items;
    }

    // A timeout of -1 means none was given; the passed lifetime in seconds is used instead.
    public boolean isExpired(long defaultTtlSeconds) {
        // timeout is in milliseconds and is added to timestamp directly. timestamp 1000 and
        // timeout 500 expire at 1500; timeout -1 with a lifetime of 30 expires at timestamp +
        // 30000.
        long timeout = this.timeout;
        long expiresAt;
        if ((timeout == -1 ? -1 : timeout + this.timestamp) == -1) {
            expiresAt = this.timestamp + TimeUnit.SECONDS.toMillis(defaultTtlSeconds);
        } else {
            // This branch is reached only with a timeout other than -1, so it always gives
            // timestamp plus timeout.
            expiresAt = this.timeout != -1 ? this.timestamp + this.timeout : -1;
        }
        // Strictly less than zero, so the response is not yet expired at the exact expiry moment.
        return expiresAt - System.currentTimeMillis() < 0;
    }

    @NonNull
    public JSONObject parsePayload() {
        JSONObject result;
        try {
            // A null or malformed payload yields an empty object, never null.
            if (this.payload == null) {
                result = new JSONObject();
            } else {
                // Returns straight from the try; only a parse failure reaches the catch.
                return new JSONObject(this.payload);
            }
        } catch (JSONException e) {
            result = new JSONObject();
        }
        return result;
    }

    @Nullable
    public static Map<String, String> parseRewards(@NonNull JSONObject object) throws JSONException {
        // Returns null when there is no "rewards" key. When the value is not an object, it returns
        // an empty map.
        if (object.has("rewards")) {
            Map<String, String> hashMap = new HashMap<>();
            // optJSONObject gives null when the value is not an object, which leaves the map
            // empty.
            JSONObject rewards = object.optJSONObject("rewards");
            if (rewards != null) {
                Iterator<String> keys = rewards.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // A failure reading a value propagates as the declared JSONException.
                    hashMap.put(next, rewards.getString(next));
                }
            }
            return hashMap;
        }
        return null;
    }

    public AdData() {
        this.markupType = "unknown";
        this.adId = "";
        this.clickUrl = null;
        this.body = "";
        this.enabled = true;
        this.label = "";
        this.muted = false;
        // timeout stays 0 here rather than -1, so isExpired treats the creation time itself as the
        // expiry.
        this.timestamp = System.currentTimeMillis();
    }
}
