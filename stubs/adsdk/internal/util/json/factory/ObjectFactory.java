/* Stand-in for the ad SDK's factory of the objects JSON fields are filled into. */
package adsdk.internal.util.json.factory;

public interface ObjectFactory {
    Object create();
}
