/* Stand-in for the ad SDK's launcher of an ad's URL in a Custom Tab. */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public class UrlLauncher {
    public final String url;
    public final Context context;
    public final AdSlot slot;

    public UrlLauncher(String url, Context context, AdSlot slot) {
        this.url = url;
        this.context = context;
        this.slot = slot;
    }

    public void launch() {
        CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
        intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.launchUrl(context, Uri.parse(url));
    }
}
