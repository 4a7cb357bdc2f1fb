/*
 * Singleton via a holder class: Holder, and so INSTANCE, is initialized once, on the first
 * getInstance call, under JVM class-initialization locking.
 */
package melbevo.pusaghblic.melbevo;

/**
 * Placeholder — lazily created singleton, see {@link #getInstance()}.
 */
public class Placeholder {
    public boolean enabled;
    public long startTime;
    public String sessionId;
    public long endTime;

    public Placeholder(byte b) {
    }

    public static Placeholder getInstance() {
        return Holder.INSTANCE;
    }

    public static final class Holder {
        public static final Placeholder INSTANCE = new Placeholder((byte) 0);
    }
}
