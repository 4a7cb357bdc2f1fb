/*
 * Holds one cached entry: a string-to-string map plus an id, key, version, sticky and shared
 * flags, creation and update times in milliseconds, and a flushed flag. The short constructor
 * fills in a random id, an empty HashMap and the current time for both timestamps.
 */
package melbevo.pusaghblic.melbevo;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CachedEntry {
    public int id;
    public String key;
    public Map<String, String> data;
    public long createdAt;
    public long updatedAt;
    public int version;
    public boolean sticky;
    public boolean shared;

    public AtomicBoolean flushed;

    public CachedEntry(String key, boolean sticky, boolean shared, int version) {
        // Masking with Integer.MAX_VALUE clears the sign bit, so the random id is never negative.
        this(new Random().nextInt() & Integer.MAX_VALUE,
                key,
                new HashMap<>(),
                sticky,
                shared,
                version,
                System.currentTimeMillis(),
                System.currentTimeMillis());
    }

    public CachedEntry(int id, String key, Map<String, String> data, boolean sticky, boolean shared, int version, long createdAt, long updatedAt) {
        this.id = id;
        this.key = key;
        this.data = data;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.version = version;
        this.flushed = new AtomicBoolean(false);
        this.sticky = sticky;
        this.shared = shared;
    }

    public final boolean isExpired(long timeToLive) {
        // timeToLive is in seconds. With a ttl of 60, the entry expires once more than 60000 ms
        // have passed since updatedAt; exactly 60000 ms is not yet expired.
        return (System.currentTimeMillis() - this.updatedAt) > timeToLive * 1000L;
    }
}
