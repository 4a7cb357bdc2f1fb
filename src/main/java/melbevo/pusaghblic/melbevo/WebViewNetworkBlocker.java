/*
 * A Runnable that turns on network-load blocking for a WebView when it runs.
 */
package melbevo.pusaghblic.melbevo;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public final class WebViewNetworkBlocker implements Runnable {
    @NonNull
    public WeakReference<WebView> webView;

    public WebViewNetworkBlocker(@NonNull WebView webView) {
        // The view is held weakly, so a pending task does not keep it alive.
        this.webView = new WeakReference<>(webView);
    }

    @Override
    public final void run() {
        WebView webView = this.webView.get();
        // If the view was collected, the run does nothing.
        if (webView == null) {
            return;
        }

        webView.getSettings().setBlockNetworkLoads(true);
    }
}
