/* Stand-in for the ad SDK's JSON converter of a map field. */
package melbevo.pusaghblic.melbevo;

import adsdk.internal.util.json.factory.ObjectFactory;

public class MapConverter<T> extends Converter {
    public MapConverter(ObjectFactory factory, Class<T> elementType) {
        super(factory, elementType);
    }
}
