package ads.helper.lib.nativead;

/**
 * Forwards InMobi events to config.listener after the superclass handler has run.
 */
public class InMobiAdListener extends melbevo.pusaghblic.mivobex.famous.melbevo_2 {

    public final InMobiConfig config;

    public InMobiAdListener(InMobiConfig config) {
        super();
        this.config = config;
    }

    @Override
    public void mivobex(melbevo.pusaghblic.mivobex.Italian_2 inMobiNative) {
        super.mivobex(inMobiNative);
        if(config.listener != null) config.listener.onClick();
    }

    @Override
    public void village(melbevo.pusaghblic.mivobex.Italian_2 inMobiNative) {
        super.village(inMobiNative);
        // The InMobi native object itself is handed over as the loaded ad.
        if(config.listener != null) config.listener.onLoaded(inMobiNative);
    }

    @Override
    public void mivobex(melbevo.pusaghblic.mivobex.Italian_2 inMobiNative,
            melbevo.pusaghblic.mivobex.mivobex status) {
        super.mivobex(inMobiNative, status);
        // The status object is reported through its string form.
        if(config.listener != null) config.listener.onError(status+"");
    }
}
