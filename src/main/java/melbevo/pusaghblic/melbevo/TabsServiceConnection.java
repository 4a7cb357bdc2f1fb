/*
 * Custom Tabs service connection that stores the bound client on its owner and, if a request is
 * pending, opens that request's URL. When the pending TabsRequest's source has a client, a new
 * session from it goes into the builder. The URL opens in the detected Custom Tabs browser package
 * as a new task, or through the request state's openUrl when no such package is found. Any
 * exception falls back to UrlUtils.openUrl. Disconnect and binding death both clear the owner's
 * client.
 */
package melbevo.pusaghblic.melbevo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import com.inmobi.media.d;
import com.inmobi.media.d$1;

public final class TabsServiceConnection extends CustomTabsServiceConnection {
    public final d owner;

    public TabsServiceConnection(d owner) {
        this.owner = owner;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        this.owner.client = client;
        if (this.owner.pendingRequest != null) {
            TabsRequest tabsRequest = (TabsRequest) this.owner.pendingRequest;
            Uri uri = Uri.parse(tabsRequest.url);
            // A session is made only when the source's client is bound; otherwise the builder gets
            // a null session.
            final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(tabsRequest.tabsSource.client == null ? null : tabsRequest.tabsSource.client.newSession(new d$1(tabsRequest.tabsSource)));
            builder.enableUrlBarHiding();
            Context context = tabsRequest.context;
            CustomTabsIntent intent = builder.build();
            AdState adState = tabsRequest.state;
            String browserPackage = CustomTabsHelper.findCustomTabsPackage(context);
            try {
                if (browserPackage == null) {
                    adState.openUrl(uri.toString());
                } else {
                    // FLAG_ACTIVITY_NEW_TASK lets launchUrl start the browser from a context that
                    // may not be an activity.
                    intent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.intent.setPackage(browserPackage);
                    intent.launchUrl(context, uri);
                }
            } catch (Exception e) {
                // Fall back to opening the URL without Custom Tabs
                try {
                    UrlUtils.openUrl(context, uri.toString());
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.owner.client = null;
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        this.owner.client = null;
    }
}
