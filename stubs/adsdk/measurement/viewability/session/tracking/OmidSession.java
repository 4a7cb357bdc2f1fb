/*
 * Stand-in for the ad SDK's viewability measurement session of a web view. There is no
 * measurement SDK here: it only keeps whether it runs.
 */
package adsdk.measurement.viewability.session.tracking;

import android.webkit.WebView;

public class OmidSession {
    public final WebView webView;
    public boolean running;

    public OmidSession(WebView webView) {
        this.webView = webView;
    }

    public void start() {
        running = true;
    }

    public void finish() {
        running = false;
    }
}
