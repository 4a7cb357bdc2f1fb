/*
 * Stand-in for the ad SDK's renderer of one ad and its settings. There is no web view here: the
 * URL or markup it is given to load is kept.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;

import org.json.JSONObject;

public class AdRequestConfig {
    public final Context context;
    public final String adType;
    public final Object adParams;
    public final JSONObject renderingConfig;
    public Object requestParams;
    public String requestId;
    public Object extras;
    public boolean fromLoader;
    public AdSession blobProvider;
    public boolean preload;
    public long placementId;
    public String creativeId;
    public boolean allowAutoRedirection;
    public boolean shouldFireRenderBeacon;
    public AdCreative creative;
    public String url;
    public String html;

    public AdRequestConfig(Context context, String adType, Object adParams, JSONObject renderingConfig) {
        this.context = context;
        this.adType = adType;
        this.adParams = adParams;
        this.renderingConfig = renderingConfig;
    }

    /** The flag is not used by this stand-in. */
    public void configure(Object requestParams, String requestId, Object extras, boolean flag) {
        this.requestParams = requestParams;
        this.requestId = requestId;
        this.extras = extras;
    }

    public void setBlobProvider(AdSession session) {
        this.blobProvider = session;
    }

    public void setIsPreload(boolean preload) {
        this.preload = preload;
    }

    public void setPlacementId(long placementId) {
        this.placementId = placementId;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setAllowAutoRedirection(boolean allow) {
        this.allowAutoRedirection = allow;
    }

    public void setShouldFireRenderBeacon(boolean fire) {
        this.shouldFireRenderBeacon = fire;
    }

    public void loadUrl(String url) {
        this.url = url;
    }

    public void loadHtml(String html) {
        this.html = html;
    }
}
