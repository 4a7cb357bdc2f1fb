/* Stand-in for the ad SDK's JSON converter of a list field. */
package melbevo.pusaghblic.melbevo;

import adsdk.internal.util.json.factory.ObjectFactory;

public class ListConverter<T> extends Converter {
    public ListConverter(ObjectFactory factory, Class<T> elementType) {
        super(factory, elementType);
    }
}
