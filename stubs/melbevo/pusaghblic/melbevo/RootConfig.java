/* Stand-in for the ad SDK's "root" config module. */
package melbevo.pusaghblic.melbevo;

public class RootConfig extends BaseConfig {
    public RootConfig(String variant) {
        super(variant);
    }

    public static JsonMapper<RootConfig> mapper() {
        return new JsonMapper<>();
    }

    @Override
    public String type() {
        return "root";
    }
}
