/*
 * Stand-in for a Play-services-style client library's support helper: logs errors and keeps the
 * registered values in memory.
 */
package lib.service.client.internal.support.impl;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import lib.service.client.internal.config.flags.ConfigEntry;

public class SdkSupport {
    public static final Map<Object, String> registered = new HashMap<>();

    public static void logError(String message, Throwable e) {
        Log.e("SdkSupport", message, e);
    }

    public static void register(String key, String value) {
        registered.put(key, value);
    }

    public static void register(ConfigEntry entry, String value) {
        registered.put(entry, value);
    }
}
