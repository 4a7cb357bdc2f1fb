/*
 * Stand-in for the ad SDK's config service. There is no config server here: each module is made
 * once per name and account from its defaults and kept in memory.
 */
package melbevo.pusaghblic.melbevo;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {
    private static final Map<String, ConfigModule> configs = new HashMap<>();

    /** The listener would hear of updates; none come here. */
    public static synchronized ConfigModule getConfig(String name, String accountId, Object listener) {
        String key = name + "/" + accountId;
        ConfigModule config = configs.get(key);
        if (config == null) {
            config = ConfigModule.create(name, accountId);
            configs.put(key, config);
        }
        return config;
    }
}
