package melbevo.pusaghblic.melbevo;

import java.util.Map;

/**
 * Pairs a request config with the creation time. Only the config can be replaced or cleared.
 */
public abstract class DeliveryTask<C extends AdRequestConfig> {
    public C config;

    public final long timestamp;

    /**
     * Receives the map a DeliveryRunnable carries.
     */
    public Listener listener;

    public interface Listener {
        void deliver(Map map);
    }

    public DeliveryTask(C config, long timestamp) {
        this.config = config;
        this.timestamp = timestamp;
    }

    /**
     * Performs the delivery for the given config. The runner clears {@link #config} afterwards.
     */
    public abstract void deliver(final C config);
}
