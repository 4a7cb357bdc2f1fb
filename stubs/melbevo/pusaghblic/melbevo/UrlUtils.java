/* Stand-in for the ad SDK's URL helpers: open a URL in the app that handles it. */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.net.URI;
import java.net.URISyntaxException;

public class UrlUtils {
    /** Whether an app on the device opens the URL. */
    public static boolean canOpen(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** Whether the URL is a web address. */
    public static boolean isOpenableUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    public static void openUrl(Context context, String url) throws URISyntaxException {
        new URI(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the URL, else the fallback; returns the one opened, or null when neither opens. */
    public static String openWithFallback(Context context, String url, String fallbackUrl) {
        for (String candidate : new String[] {url, fallbackUrl}) {
            if (canOpen(context, candidate)) {
                try {
                    openUrl(context, candidate);
                    return candidate;
                } catch (Exception e) {
                    // try the next one
                }
            }
        }
        return null;
    }
}
