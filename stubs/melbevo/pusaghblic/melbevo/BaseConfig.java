/*
 * Stand-in for the ad SDK's config module base: the values a module carries; a module is valid
 * while its feature flag is on, and is written out as JSON field by field.
 */
package melbevo.pusaghblic.melbevo;

import org.json.JSONObject;

public abstract class BaseConfig extends ConfigModule {
    public JSONObject values;

    public BaseConfig(String variant) {
        super(variant);
    }

    @Override
    public boolean isEnabled() {
        return featureFlags.enabled;
    }

    @Override
    public JSONObject toJson() {
        return new JsonMapper<BaseConfig>().toJson(this);
    }
}
