/*
 * Plain holder of an ad's display texts and icon, filled in per network and passed to
 * NativeAdViewHolder.applyInfo.
 */
package ads.helper.lib.nativead;

import android.graphics.drawable.Drawable;

public class AdInfo {
    public String title;
    public String bodyText;
    public String ctaText;
    public String sponsoredText;
    public String socialContext;
    public Drawable icon;
}
