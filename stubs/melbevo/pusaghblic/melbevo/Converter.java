/* Stand-in for the ad SDK's JSON converter of a collection field: its factory and element type. */
package melbevo.pusaghblic.melbevo;

import adsdk.internal.util.json.factory.ObjectFactory;

public abstract class Converter {
    public final ObjectFactory factory;
    public final Class elementType;

    public Converter(ObjectFactory factory, Class elementType) {
        this.factory = factory;
        this.elementType = elementType;
    }
}
