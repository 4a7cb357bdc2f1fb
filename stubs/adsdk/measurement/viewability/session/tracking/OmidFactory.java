/* Stand-in for the ad SDK's factory of viewability measurement sessions. */
package adsdk.measurement.viewability.session.tracking;

import android.webkit.WebView;

public class OmidFactory {
    private static final OmidFactory INSTANCE = new OmidFactory();

    public static OmidFactory getInstance() {
        return INSTANCE;
    }

    public OmidSession createSession(WebView webView) {
        return new OmidSession(webView);
    }
}
