/*
 * Keeps user attributes and a location in static fields. getLocation returns cachedLocation when
 * it is set, and otherwise rebuilds a Location from the "user_location" string in the
 * "user_info_store" key-value store; it does not write the rebuilt value back, so each call
 * without a cached value parses again.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

public final class LocationCache {

   public static String userLabel;
   public static String userTag;
   public static String userNote;
   public static String userCode;
   public static String userKey;
   /**
    * Both numeric fields start at Integer.MIN_VALUE rather than 0.
    */
   public static int userNumber = Integer.MIN_VALUE;
   public static int userValue = Integer.MIN_VALUE;
   public static String userEntry;
   public static String userDetail;
   public static String userExtra;
   public static String userAttribute;
   public static  Location cachedLocation;
   public static String userField;


    public static Location getLocation() {
        if(cachedLocation != null) {
            return cachedLocation;
        }
        Context context = AppContextHolder.context;
        // Without an application context the store cannot be opened, so null is returned.
        if(context == null) {
            return null;
        }
        SharedPreferences prefs = KeyValueStore
                .get(context,"user_info_store")
                .prefs;

        String locationStr = prefs.getString("user_location",null);
        if (locationStr != null) {
            // Stored as "latitude,longitude,accuracy,time"
            String[] location = locationStr.split(",");
            Location loc = new Location("");
            try{
                // Example: "1.5,2.5,10,1000" gives latitude 1.5, longitude 2.5, accuracy 10 and
                // time 1000; fewer than four parts or a non-number gives null, and parts after the
                // fourth are ignored.
                loc.setLatitude(Double.parseDouble(location[0]));
                loc.setLongitude(Double.parseDouble(location[1]));
                loc.setAccuracy(Float.parseFloat(location[2]));
                loc.setTime(Long.parseLong(location[3]));
                return loc;
            }catch(NumberFormatException | ArrayIndexOutOfBoundsException e) {
                return null;
            }
        }
        return null;
    }
}
