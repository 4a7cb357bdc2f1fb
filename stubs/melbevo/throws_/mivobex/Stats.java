/* Stand-in for the image loader's statistics (obfuscated name): cache hits and misses. */
package melbevo.throws_.mivobex;

public class Stats {
    public final MemoryCache cache;
    public int hits;
    public int misses;

    public Stats(MemoryCache cache) {
        this.cache = cache;
    }
}
