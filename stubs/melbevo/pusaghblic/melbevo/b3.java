/* Stand-in for the InMobi SDK's ad container (obfuscated name): the data model and the viewable ad. */
package melbevo.pusaghblic.melbevo;

public class b3 {
    private final Object dataModel;
    private final AdBase viewableAd;
    public Object extends__2;
    public int asgsagh;

    public b3(Object dataModel, AdBase viewableAd) {
        this.dataModel = dataModel;
        this.viewableAd = viewableAd;
    }

    public Object getDataModel() {
        return dataModel;
    }

    public AdBase getViewableAd() {
        return viewableAd;
    }
}
