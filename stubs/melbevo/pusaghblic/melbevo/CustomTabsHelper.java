/* Stand-in for the ad SDK's Custom Tabs helper. */
package melbevo.pusaghblic.melbevo;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

public class CustomTabsHelper {
    /** The package of a browser that offers Custom Tabs, or null when there is none. */
    public static String findCustomTabsPackage(Context context) {
        return CustomTabsClient.getPackageName(context, null);
    }
}
