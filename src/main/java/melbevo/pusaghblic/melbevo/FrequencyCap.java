/*
 * Combines a per-session and a per-day Limit; a value passes only if both pass.
 */
package melbevo.pusaghblic.melbevo;

public final class FrequencyCap {
    public Limit sessionLimit;
    public Limit dayLimit;

    public final boolean allows(int i) {
        return sessionLimit.allows(i) && dayLimit.allows(i);
    }

    public static final class Limit {
        public int count;
        public int limit;
        public long windowMillis;

        public final boolean allows(int i) {
            // Example: with limit 3, count 2 and windowMillis 60000, i = 5 passes but i = 2 fails;
            // a zero or negative window, limit or count always fails.
            if (this.limit <= i && this.windowMillis > 0 && this.limit > 0 && this.count > 0 && this.count <= this.limit) {
                return true;
            }
            return false;
        }
    }
}
