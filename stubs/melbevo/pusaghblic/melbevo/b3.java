/* Stand-in for the InMobi SDK's ad container (obfuscated name): the data model and the viewable ad. */
package melbevo.pusaghblic.melbevo;

public class b3 {
    private final Object dataModel;
    private final AdBase viewableAd;
    /** The ad unit's interaction listener, handed on before the view is made. */
    public Object interactionListener;
    /** The width the view is made for. */
    public int viewWidth;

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
