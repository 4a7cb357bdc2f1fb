/*
 * Gives one process-wide KeyValueStore per name, each wrapping a private SharedPreferences file.
 * get prefixes the name, returns a cached store when present and otherwise creates one under LOCK,
 * using a double check so concurrent callers share a single instance.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyValueStore {

    public SharedPreferences prefs;

    public static ConcurrentHashMap<String,KeyValueStore> stores = new ConcurrentHashMap<>();

    public KeyValueStore(@NonNull Context context, String name) {
        // Opens the file under the name exactly as given; only get adds the prefix.
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @NonNull
    public static KeyValueStore get(@NonNull  Context context,  String name) {
        // Example: "user_info_store" becomes "com.im.keyValueStore.user_info_store", used both as
        // the cache key and as the file name.
        String prefs = prefsName(name);
        KeyValueStore store = stores.get(prefs);
        if(store != null) {
            return store;
        }
       synchronized(LOCK) {
           // Checked again under the lock so two threads that both missed above do not each create
           // and store a separate instance.
           store = stores.get(prefs);
           if (store != null) {
               return store;
           }
           store = new KeyValueStore(context, prefs);
           stores.put(prefs, store);
       }

        return store;
    }

    public static final Object LOCK = new Object();

    public static String prefsName(String name) {
        return "com.im.keyValueStore." + name;
    }
}
