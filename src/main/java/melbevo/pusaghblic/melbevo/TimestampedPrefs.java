/*
 * Saves strings in the SharedPreferences of a KeyValueStore. After every save it records the save
 * time, in seconds, under "last_ts". lastTimestamp() returns that time, or 0 if nothing has been
 * saved yet.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

public final class TimestampedPrefs {

    @NonNull
    public final KeyValueStore store;

    @WorkerThread
    public final long lastTimestamp() {
        return store.prefs.getLong("last_ts", 0L);
    }

    public final void save(@NonNull String key, @NonNull String value) {
        SharedPreferences.Editor editor = store.prefs.edit();
        editor.putString(key, value);
        editor.apply();
        // Milliseconds are truncated to whole seconds, e.g. 1,700,000,123,456 ms becomes
        // 1,700,000,123.
        long ts = System.currentTimeMillis() / 1000L;
        // The value and the timestamp are applied in two separate edits, so they are not written
        // as one atomic change.
        SharedPreferences.Editor timestampEditor = store.prefs.edit();
        timestampEditor.putLong("last_ts", ts);
        timestampEditor.apply();
    }

    public TimestampedPrefs(@NonNull Context context, @NonNull String baseFileName) {
        store = KeyValueStore.get(context, baseFileName);
    }
}
