/* Stand-in for the image loader's statistics (obfuscated name): cache hits and misses. */
package melbevo.throws_.mivobex;

public class volatil {
    public final synchro cache;
    public int hits;
    public int misses;

    public volatil(synchro cache) {
        this.cache = cache;
    }
}
