/*
 * Keeps process-wide network byte counters split by foreground and background, a running total,
 * session timing fields and the last recorded request. One shared instance comes from getInstance.
 */
package melbevo.pusaghblic.melbevo;

public class StatsCounter {
    public long startTime;
    public long foregroundRx = 0L;
    public long foregroundTx = 0L;
    public long backgroundRx = 0L;
    public long backgroundTx = 0L;
    public long total = 0L;

    /**
     * Session times, kept by SessionManager.
     */
    public long startElapsed;
    public long activeTime;
    public long idleTime;
    public long lastActiveAt;
    public long lastIdleAt;
    public long idleCount;

    /**
     * The request counted last by record, with its status code and duration once they are set.
     */
    public static Entry current;

    /**
     * The byte argument is unused; Holder passes 0.
     */
    public StatsCounter(byte ignored) {}

    /**
     * The JVM creates INSTANCE once, when Holder is first touched by this call.
     */
    public static StatsCounter getInstance() {
        return Holder.INSTANCE;
    }

    public final void addTx(long value) {
        // ProcessState.current() picks the bucket: 0 adds to background, 1 to foreground, and any
        // other value drops the amount. Example: addTx(512) while it returns 1 raises foregroundTx
        // by 512. total is not changed here; addTotal does that.
        switch (ProcessState.current()) {
            case 0:
                this.backgroundTx += value;
                return;
            case 1:
                this.foregroundTx += value;
                return;
            default:
                return;
        }
    }

    public final void addRx(long value) {
        // Same bucket rule as addTx.
        switch (ProcessState.current()) {
            case 0:
                this.backgroundRx += value;
                return;
            case 1:
                this.foregroundRx += value;
                return;
            default:
                return;
        }
    }

    public final void addTotal(long value) {
        this.total += value;
    }

    public final void record(String key) {
        // Replaces the static current, shared by all instances, with a new Entry; its Metrics
        // start at zero until their setters run.
        current = new Entry(key);
    }

    public static final class Entry {
        public final String key;
        public final Metrics metrics = new Metrics();

        public Entry(String key) {
            this.key = key;
        }
    }

    public static final class Metrics {
        public int statusCode;
        public long duration;

        public final void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public final void setDuration(long duration) {
            this.duration = duration;
        }
    }

    public static final class Holder {
        public static final StatsCounter INSTANCE;

        static {
            INSTANCE = new StatsCounter((byte) 0);
        }
    }
}
