/*
 * Base type for named configuration modules, built empty or filled from JSON. Both factories first
 * map the module name to a kind number from 1 to 6 and then build the matching subclass, but
 * create falls back to an ad config for an unknown name while parse returns null. Equality and
 * hashing use only type() and variant, so modules of the same type compare equal when both
 * variants are null or the strings match.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import org.json.JSONObject;

public abstract class ConfigModule {
    public FeatureFlags featureFlags = new FeatureFlags();
    @ConfigKey
    @Nullable
    public String variant;

    public abstract boolean isEnabled();

    @Nullable
    public abstract JSONObject toJson();

    public abstract String type();

    public ConfigModule(@Nullable String variant) {
        this.variant = variant;
    }

    /**
     * The string switch throws NullPointerException for a null name. An unknown name gets kind -1,
     * which reaches the default branch and still returns an AdConfig, so create("foo", null) gives
     * an AdConfig with a null variant.
     */
    public static ConfigModule create(String name, @Nullable String variant) {
        int kind;
        switch (name) {
            case "crashReporting":
                kind = 2;
                break;
            case "pk":
                kind = 3;
                break;
            case "ads":
                kind = 1;
                break;
            case "root":
                kind = 4;
                break;
            case "telemetry":
                kind = 6;
                break;
            case "signals":
                kind = 5;
                break;
            default:
                kind = -1;
                break;
        }
        switch (kind) {
            case 1:
                return new AdConfig(variant);
            case 2:
                return new CrashReportingConfig(variant);
            case 3:
                return new RsaKeyConfig(variant);
            case 4:
                return new RootConfig(variant);
            case 5:
                return new SignalsConfig(variant);
            case 6:
                return new TelemetryConfig(variant);
            default:
                return new AdConfig(variant);
        }
    }

    /**
     * Ads, root and telemetry are filled through their subclass's own mapper(), the other three
     * through a fresh JsonMapper; cls.cast throws ClassCastException if the filled object is not
     * of the expected class. An unknown name leaves configModule null and the method returns null
     * instead of a default.
     */
    @Nullable
    @VisibleForTesting(otherwise = 3)
    public static ConfigModule parse(String name, @NonNull JSONObject json, @Nullable String variant) {
        int kind;
        switch (name) {
            case "crashReporting":
                kind = 2;
                break;
            case "pk":
                kind = 3;
                break;
            case "ads":
                kind = 1;
                break;
            case "root":
                kind = 4;
                break;
            case "telemetry":
                kind = 6;
                break;
            case "signals":
                kind = 5;
                break;
            default:
                kind = -1;
                break;
        }
        ConfigModule configModule = null;
        JsonMapper mapper;
        Class cls;
        switch (kind) {
            case 1:
                JsonMapper adMapper = AdConfig.mapper();
                cls = AdConfig.class;
                configModule = (ConfigModule) cls.cast(adMapper.fillObject(json, AdConfig.class, null, null));
                break;
            case 2:
                mapper = new JsonMapper();
                cls = CrashReportingConfig.class;
                configModule = (ConfigModule) cls.cast(mapper.fillObject(json, CrashReportingConfig.class, null, null));
                break;
            case 3:
                mapper = new JsonMapper();
                cls = RsaKeyConfig.class;
                configModule = (ConfigModule) cls.cast(mapper.fillObject(json, RsaKeyConfig.class, null, null));
                break;
            case 4:
                JsonMapper rootMapper = RootConfig.mapper();
                cls = RootConfig.class;
                configModule = (ConfigModule) cls.cast(rootMapper.fillObject(json, RootConfig.class, null, null));
                break;
            case 5:
                mapper = new JsonMapper();
                cls = SignalsConfig.class;
                configModule = (ConfigModule) cls.cast(mapper.fillObject(json, SignalsConfig.class, null, null));
                break;
            case 6:
                JsonMapper telemetryMapper = TelemetryConfig.mapper();
                cls = TelemetryConfig.class;
                configModule = (ConfigModule) cls.cast(telemetryMapper.fillObject(json, TelemetryConfig.class, null, null));
                break;
            default:
                break;
        }
        // The caller's variant is set after filling, so it replaces whatever variant the filled
        // object held, and a null argument clears it.
        if (configModule != null) {
            configModule.variant = variant;
        }
        return configModule;
    }

    /**
     * Only type() and variant are compared, not other subclass fields; a null variant against a
     * non-null one is unequal, so two ads modules with variants "a" and null differ.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConfigModule)) {
            return false;
        }
        ConfigModule configModule = (ConfigModule) other;
        if (configModule.type().equals(type())) {
            if (this.variant == null && configModule.variant == null) {
                return true;
            }
            String variant = this.variant;
            if (variant != null && variant.equals(configModule.variant)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Adds the variant's hash, or 0 when it is null, to the type hash, so objects that are
        // equal under equals share a hash.
        int hashCode = type().hashCode();
        String variant = this.variant;
        return hashCode + (variant == null ? 0 : variant.hashCode());
    }
}
