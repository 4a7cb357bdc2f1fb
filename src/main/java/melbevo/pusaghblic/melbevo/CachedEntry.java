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

    public CachedEntry(String key_, boolean sticky_, boolean shared_, int version_) {
        // Masking with Integer.MAX_VALUE keeps random ids non-negative. Both timestamps start at
        // construction time.
        this(new Random().nextInt() & Integer.MAX_VALUE,
                key_,
                new HashMap<>(),
                sticky_,
                shared_,
                version_,
                System.currentTimeMillis(),
                System.currentTimeMillis());
    }

    public CachedEntry(int id_, String key_, Map<String, String> data_, boolean sticky_, boolean shared_, int version_, long createdAt_, long updatedAt_) {
        this.id = id_;
        this.key = key_;
        this.data = data_;
        this.createdAt = createdAt_;
        this.updatedAt = updatedAt_;
        this.version = version_;
        this.flushed = new AtomicBoolean(false);
        this.sticky = sticky_;
        this.shared = shared_;
    }

    /**
     * timeToLive is in seconds and is compared with milliseconds since the last update. A ttl of
     * 60 expires an entry updated more than 60000 ms ago.
     */
    public final boolean isExpired(long timeToLive) {
        return (System.currentTimeMillis() - this.updatedAt) > timeToLive * 1000L;
    }
}
