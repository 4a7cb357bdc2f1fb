/*
 * Collects, as constants, the generated resource ids of the views inside the native ad layout, so
 * ad code names them in one place.
 */
package ads.helper.lib;

import lite.manager.clean.dor.R;

/**
 * The views NativeAdViewHolder looks up, all in layout native_ad_view, which each ad container
 * includes.
 */
public final class AdViewIds {
    public static final int adMobRootView = R.id.adMobRootView;
    public static final int iv_logo = R.id.iv_logo;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_body = R.id.tv_body;
    /**
     * There is one media view id per ad network kind, and the layout carries all of them side by
     * side.
     */
    public static final int native_ad_media_facebook = R.id.native_ad_media_facebook;
    public static final int native_ad_media_adMob = R.id.native_ad_media_adMob;
    public static final int native_ad_media_inMobi = R.id.native_ad_media_inMobi;
    public static final int tv_etc = R.id.tv_etc;
    public static final int tv_sponsor = R.id.tv_sponsor;
    public static final int tv_call_to_action = R.id.tv_call_to_action;
    public static final int view_ad_choice = R.id.view_ad_choice;
}
