/*
 * Turns a server JSON object into an ad response and then serves its ads from the head of a linked
 * list. parse maps fields through JsonMapper, overrides timestamp, source and placement with its
 * arguments, finishes each ad with AdItemParser, and returns null when the JSON is unusable or no
 * ad survives.
 */
package melbevo.pusaghblic.melbevo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponse
{
  public long timestamp;
  @NonNull
  public String adId = "";
  public String placement;
  @Nullable
  public JSONObject metadata;
  @NonNull
  public LinkedList<AdItem> ads = new LinkedList<>();
  @NonNull
  public String source = "";
  public boolean enabled;
  public boolean active = true;
  
  @Nullable
  public static AdResponse parse(JSONObject json, long timestamp, String placement, String source, StringCipher cipher)
  {
    try
    {
      // Expiry comes in seconds and goes to each item in milliseconds, e.g. 30 becomes 30000; a
      // missing, zero or negative value gives -1.
      long expiry = -1L;
      long expirySeconds = json.optLong("expiry", -1L);
      if (expirySeconds > 0L) {
        expiry = TimeUnit.SECONDS.toMillis(expirySeconds);
      }
      // A missing or non-array ads key throws here, and parse returns null from the catch.
      JSONArray adsJson = json.getJSONArray("ads");
      if (adsJson.length() == 0) {
        return null;
      }
      JsonMapper<AdResponse> mapper = new JsonMapper<>();
      ClassKey key = new ClassKey("ads", AdResponse.class);
      // Without this converter the mapper leaves ads as its empty initial list, and parse would
      // then return null.
      ListConverter converter = new ListConverter<>(new LinkedListFactory(), AdItem.class);
      mapper.converters.put(key, converter);
      AdResponse response = AdResponse.class.cast(mapper.fillObject(json, AdResponse.class, null, null));
      if ((response == null) || TextUtils.isEmpty(response.adId)) {
        return null;
      }
      response.timestamp = timestamp;
      response.source = source;
      response.placement = placement;
      for (int i = 0; i < adsJson.length(); i++)
      {
        JSONObject adJson = adsJson.getJSONObject(i);
        // Items that fail to parse are dropped from the response
        AdItem failed = null;
        for (AdItem item : response.ads)
        {
          // Matched by body equalling the entry's impressionId; only the first match is parsed,
          // and unmatched items stay in the list unparsed.
          if (adJson.optString("impressionId").equals(item.body))
          {
            try
            {
              AdItemParser.parse(item, adsJson.getJSONObject(i), placement, cipher, expiry);
            }
            catch (Exception e)
            {
              ErrorContext.getInstance().report(new CrashReportEvent(e));
              failed = item;
            }
            break;
          }
        }
        // Removal waits until the inner loop has ended, so the list is never changed while it is
        // iterated.
        if (failed != null) {
          response.ads.remove(failed);
        }
      }
      if (response.ads.isEmpty()) {
        return null;
      }
      response.enabled = response.ads.get(0).enabled;
      return response;
    }
    catch (JSONException e)
    {
      return null;
    }
  }
  
  @Nullable
  public final AdItem advance()
  {
    try
    {
      if (!ads.isEmpty()) {
        ads.removeFirst();
      }
    }
    catch (Exception e) {}
    return current();
  }
  
  public final void replaceCurrent(AdItem item)
  {
    try
    {
      // On an empty list the item is simply added; otherwise it takes the head's place.
      if (current() != null) {
        ads.removeFirst();
      }
    }
    catch (Exception e) {}
    ads.addFirst(item);
  }
  
  @Nullable
  public final AdItem current()
  {
    try
    {
      if (ads.isEmpty()) {
        return null;
      }
      return ads.getFirst();
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
