/*
 * Binds a native ad, taken from AdRegistry.pendingAds by placement id, into a fixed layout whose
 * child views are looked up by AdViewIds ids when the holder is constructed. show() removes the
 * entry for its placement, checks the network keys in the order FACEBOOK, ADMOB, INMOBI, and
 * renders only the first one found. Each branch shows that network's media view and hides the
 * other two. It then copies the ad's texts into an AdInfo for applyInfo and registers views with
 * the SDK as that network needs. The InMobi branch reads its texts and builds its primary view
 * through fields of the ad's ad manager, using BaseApplication.instance as the context, and then
 * loads the icon bitmap synchronously before applying the texts.
 */
package ads.helper.lib.nativead;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.helper.lib.AdViewIds;
import melbevo.harbour.village.mivobex.imsaghport.mivobex.NativeAdImage;
import melbevo.harbour.village.mivobex.imsaghport.mivobex.v0;
import melbevo.pusaghblic.melbevo.AdBase;
import melbevo.pusaghblic.melbevo.AdLog;
import melbevo.pusaghblic.melbevo.AppContextHolder;
import melbevo.pusaghblic.melbevo.b;
import melbevo.pusaghblic.melbevo.b3;
import melbevo.pusaghblic.melbevo.b5;
import melbevo.pusaghblic.melbevo.c7;
import melbevo.pusaghblic.melbevo.c7$PrimaryViewTask;
import melbevo.pusaghblic.melbevo.CrashReportEvent;
import melbevo.pusaghblic.melbevo.ErrorContext;
import melbevo.pusaghblic.melbevo.u6;
import melbevo.pusaghblic.mivobex.InMobiAdRequestStatus;
import melbevo.pusaghblic.mivobex.InMobiNative;
import melbevo.throws_.mivobex.Dispatcher;
import melbevo.throws_.mivobex.Downloader;
import melbevo.throws_.mivobex.ImageLoader;
import melbevo.throws_.mivobex.LoaderExecutor;
import melbevo.throws_.mivobex.MemoryCache;
import melbevo.throws_.mivobex.Stats;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mango.ad.plugin.base.BaseApplication;

public class NativeAdViewHolder {
    public String placementId;
    public ViewGroup container;

    /**
     * Root of the layout for every network: Facebook registers it for interaction, AdMob binds its
     * ad to it, and applyInfo makes it visible.
     */
    public UnifiedNativeAdView adView;
    public ViewGroup adChoiceContainer;

    public TextView ctaView;
    public TextView sponsorView;
    public ImageView iconView;
    public TextView titleView;
    public TextView bodyView;
    /**
     * Shows AdInfo.socialContext, which the AdMob branch fills with the advertiser name.
     */
    public TextView etcView;


    // Media view for Facebook
    public MediaView mediaView;
    // Media view for AdMob
    public com.google.android.gms.ads.formats.MediaView
            adMobMediaView;
    /**
     * The InMobi primary view is added as a child of this layout rather than shown through a media
     * view class.
     */
    public FrameLayout inMobiMediaContainer;


    /**
     * Every lookup runs on container, so the layout must already be inflated; an id the layout
     * lacks yields a null field, and later calls on that view would throw.
     */
    public NativeAdViewHolder(String placementId, ViewGroup container) {
        this.placementId = placementId;
        this.container = container;

        adView = this.container.findViewById(AdViewIds.adMobRootView);
        iconView = this.container.findViewById(AdViewIds.iv_logo);
        titleView = this.container.findViewById(AdViewIds.tv_name);
        bodyView = this.container.findViewById(AdViewIds.tv_body);
        mediaView = this.container.findViewById(AdViewIds.native_ad_media_facebook);
        adMobMediaView = this.container.findViewById(AdViewIds.native_ad_media_adMob);
        inMobiMediaContainer = this.container.findViewById(AdViewIds.native_ad_media_inMobi);
        etcView = this.container.findViewById(AdViewIds.tv_etc);
        sponsorView = this.container.findViewById(AdViewIds.tv_sponsor);
        ctaView = this.container.findViewById(AdViewIds.tv_call_to_action);
        adChoiceContainer = this.container.findViewById(AdViewIds.view_ad_choice);
    }

    /**
     * Icon and title keep their current content when absent, while the body text is always
     * overwritten, even with null. Sponsor, social-context and CTA views are hidden when their
     * text is null or empty and shown otherwise; for example, ctaText "" hides ctaView. The whole
     * adView is made visible last.
     */
    public final void applyInfo(AdInfo info) {
        if(info.icon != null) iconView.setImageDrawable(info.icon);
        if(!TextUtils.isEmpty(info.title)) titleView.setText(info.title);

        bodyView.setText(info.bodyText);
        if(TextUtils.isEmpty(info.sponsoredText)) sponsorView.setVisibility(View.GONE);
        else {
            sponsorView.setVisibility(View.VISIBLE);
            sponsorView.setText(info.sponsoredText);
        }
        if(TextUtils.isEmpty(info.socialContext)) etcView.setVisibility(View.GONE);
        else {
            etcView.setVisibility(View.VISIBLE);
            etcView.setText(info.socialContext);
        }
        if(TextUtils.isEmpty(info.ctaText)) ctaView.setVisibility(View.GONE);
        else {
            ctaView.setVisibility(View.VISIBLE);
            ctaView.setText(info.ctaText);
        }

        adView.setVisibility(View.VISIBLE);
    }

    public void show() {
        // The entry is removed rather than read, so each registered ad is rendered at most once,
        // and a second show() for the same placement returns with nothing changed.
        Map map = AdRegistry.pendingAds.remove(placementId);

        if(map == null) return;

        // Keys are the type strings passed to AdRegistry.register and must match these literals
        // exactly; an unknown key renders nothing.
        if(map.containsKey("FACEBOOK")){
            NativeAd nativeAd = (NativeAd) map.get("FACEBOOK");

            // Facebook renders into its own MediaView, so the AdMob media view and the InMobi
            // container are hidden.
            mediaView.setVisibility(View.VISIBLE);
            adMobMediaView.setVisibility(View.GONE);
            inMobiMediaContainer.setVisibility(View.GONE);

            AdInfo info = new AdInfo();
            // No icon drawable is set here; iconView is instead passed to
            // registerViewForInteraction as the icon view.
            info.title = nativeAd.getAdvertiserName();
            info.bodyText = nativeAd.getAdBodyText();
            info.ctaText = nativeAd.getAdCallToAction();
            info.socialContext = nativeAd.getAdSocialContext();
            info.sponsoredText = nativeAd.getSponsoredTranslation();
            applyInfo(info);

            Context context = container.getContext();
            AdChoicesView adChoicesView = new AdChoicesView(
                    context,
                    nativeAd,
                    true);
            // Clearing the container first keeps repeated shows in the same holder from stacking
            // AdChoices views.
            adChoiceContainer.removeAllViews();
            adChoiceContainer.addView(adChoicesView);


            // These five views react to clicks, along with the root view passed separately.
            List clickableViews = new ArrayList();
            clickableViews.add(iconView);
            clickableViews.add(titleView);
            clickableViews.add(bodyView);
            clickableViews.add(ctaView);
            clickableViews.add(mediaView);

            // Unregistering first detaches the ad from any earlier view before it is registered
            // against this layout.
            nativeAd.unregisterView();
            nativeAd.registerViewForInteraction(adView, mediaView, iconView, clickableViews);
            return;
        }
        if(map.containsKey("ADMOB")){
            UnifiedNativeAd nativeAd = (UnifiedNativeAd) map.get("ADMOB");

            // AdMob uses its own MediaView, so the Facebook media view and the InMobi container
            // are hidden.
            mediaView.setVisibility(View.GONE);
            inMobiMediaContainer.setVisibility(View.GONE);
            adMobMediaView.setVisibility(View.VISIBLE);

            AdInfo info = new AdInfo();
            // The cast to v0 throws ClassCastException for any other UnifiedNativeAd
            // implementation; a null icon leaves info.icon null, so applyInfo keeps the current
            // image.
            NativeAdImage icon = ((v0) nativeAd).icon;
            if(icon != null){
                info.icon = icon.drawable;
            }

            // Asset views are assigned to adView only for assets the ad actually has; the
            // advertiser goes into the social-context slot without any asset registration.
            if(nativeAd.getHeadline() != null){
                info.title = nativeAd.getHeadline();
                adView.setHeadlineView(titleView);
            }
            adView.setMediaView(adMobMediaView);
            if(nativeAd.getBody() != null) {
                info.bodyText = nativeAd.getBody();
                adView.setBodyView(bodyView);
            }
            if(nativeAd.getCallToAction() != null){
                info.ctaText = nativeAd.getCallToAction();
                adView.setCallToActionView(ctaView);
            }
            if(nativeAd.getAdvertiser() != null){
                info.socialContext = nativeAd.getAdvertiser();
            }
            applyInfo(info);
            // setNativeAd is called last, after every asset view has been assigned to adView.
            adView.setNativeAd(nativeAd);
            return;
        }
        if(map.containsKey("INMOBI")){
            InMobiNative nativeAd = (InMobiNative) map.get("INMOBI");

            // This local adView hides the field of the same name for the rest of the branch.
            View adView;

            mediaView.setVisibility(View.GONE);
            adMobMediaView.setVisibility(View.GONE);
            inMobiMediaContainer.setVisibility(View.VISIBLE);


            AdInfo info = new AdInfo();
            info.title = nativeAd.getAdTitle();

            String bodyText;
            // The description is read through a chain of fields where any null link yields null.
            // Any exception is logged and also yields null, so a failed read never stops
            // rendering.
            try {
                u6 adUnit = nativeAd.adManager.adUnit;
                b3 adContainer = (adUnit == null) ? null : adUnit.b();
                b dataModel = (adContainer == null) ? null : (b) adContainer.getDataModel();
                bodyText = (dataModel == null) ? null : dataModel.instance.texts.description;
            } catch (Exception e) {
                AdLog.log(1, "melbevo.pusaghblic.mivobex.Italian",
                        "Could not get the description; SDK encountered unexpected error");
                melbevo.village.mivobex.mivobex.ExceptionLogger.log(e, ErrorContext.getInstance());
                bodyText = null;
            }
            info.bodyText = bodyText;

            // The CTA text uses the same lookup chain, with identical null and exception handling.
            String ctaText;
            try {
                u6 adUnit = nativeAd.adManager.adUnit;
                b3 adContainer = (adUnit == null) ? null : adUnit.b();
                b dataModel = (adContainer == null) ? null : (b) adContainer.getDataModel();
                ctaText = (dataModel == null) ? null : dataModel.instance.texts.callToAction;
            } catch (Exception e) {
                AdLog.log(1, "melbevo.pusaghblic.mivobex.Italian",
                        "Could not get the ctaText; SDK encountered unexpected error");
                melbevo.village.mivobex.mivobex.ExceptionLogger.log(e, ErrorContext.getInstance());
                ctaText = null;
            }
            info.ctaText = ctaText;
            // Gets the ad's primary view through its ad unit, using the application instance as
            // context; every failure path leaves adView null, so nothing is added to the
            // container.
            Application app = BaseApplication.instance;
            try {
                adView = null;
                // A null application instance only logs here, but it throws further down, before
                // the icon load.
                if (app == null) {
                    AdLog.log(1, "melbevo.pusaghblic.mivobex.Italian",
                            "View can not be rendered using null context");
                } else {
                    c7 adUnit = nativeAd.adManager.adUnit;
                    if (adUnit != null) {
                        // Both the ad and its unit are pointed at the application context before
                        // any view is bound.
                        nativeAd.contextRef = new WeakReference<Context>(app);
                        adUnit.setContext(app);
                        // Off the main thread it logs, reports CALLED_FROM_WRONG_THREAD through
                        // onShowFailed, and binds nothing.
                        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                            AdLog.log(1, "InMobi",
                                    "Please ensure that you call " + "getPrimaryView()" + " on the UI thread");

                            InMobiAdRequestStatus.StatusCode statusCode = InMobiAdRequestStatus.StatusCode.CALLED_FROM_WRONG_THREAD;
                            adUnit.onShowFailed(new InMobiAdRequestStatus(statusCode), false);
                        } else {
                            // Both of these paths call onNoPrimaryView and leave adView null.
                            if (!b5.isInitialized()) {
                                adUnit.onNoPrimaryView();
                            } else if (adUnit.a()) {
                                AdLog.log(1, "InMobi", "Ad has expired, please create a new instance.");
                                adUnit.onNoPrimaryView();
                            } else {
                                // Only states 5 and 7 can hand out a primary view
                                boolean stateCheckValid = false;
                                if (adUnit.state == 5) {
                                    stateCheckValid = true;
                                } else if (adUnit.state == 7) {
                                    stateCheckValid = true;
                                }

                                if (stateCheckValid) {
                                    // In a valid state with a null unit container, nothing is
                                    // bound and adView stays null.
                                    if (null != adUnit.container) {
                                        adUnit.container.interactionListener = adUnit.interactionListener;
                                        // The width is 0 if container has not been laid out yet.
                                        adUnit.container.viewWidth = container.getWidth();
                                        AdBase viewableAd = adUnit.container.getViewableAd();
                                        // bindView renders into inMobiMediaContainer with
                                        // container as the parent; the returned view is kept
                                        // weakly on the ad unit and is added to the container
                                        // below.
                                        adView = viewableAd.bindView(inMobiMediaContainer, container, true);
                                        adUnit.primaryViewRef = new WeakReference<View>(adView);

                                        // The posted task runs on the unit's handler after this
                                        // method has moved on.
                                        adUnit.handler.post(new c7$PrimaryViewTask(adUnit, viewableAd));
                                    }
                                } else {
                                    // When the unit is not ready but an earlier primary view is
                                    // still reachable, an empty placeholder View takes that view's
                                    // layout params in its place.
                                    AdLog.log(1, "melbevo.pusaghblic.melbevo.c7", "Ad Load is not complete. Please wait for the Ad to be in a ready state before calling getPrimaryView().");
                                    if (null != adUnit.primaryViewRef) {
                                        View primaryView = adUnit.primaryViewRef.get();
                                        if (null != primaryView) {
                                            adView = new View(AppContextHolder.context);
                                            adView.setLayoutParams(primaryView.getLayoutParams());
                                        }
                                    }
                                }
                            }
                        }
                        // The ad keeps only a weak reference; the local adView read back from it
                        // below is what gets added to the container.
                        nativeAd.primaryViewRef = new
                                WeakReference<View>(adView);
                        // primaryViewShown is set only when some view was actually obtained.
                        if ((adView = nativeAd.primaryViewRef.get()) != null) {
                            nativeAd.primaryViewShown = true;
                        }
                    } else {
                        // Without an ad unit, no view is produced and only a log entry is written.
                        AdLog.log(1, "melbevo.pusaghblic.mivobex.Italian",
                                "InMobiNative is not initialized. Ignoring " + "InMobiNative.getPrimaryView()");
                        adView = null;
                    }
                }
            } catch (Exception e) {
                // Any exception while binding is reported as a crash event and logged, and show()
                // goes on with no view instead of throwing.
                ErrorContext errorContext = ErrorContext.getInstance();
                CrashReportEvent crashReportEvent = new CrashReportEvent(e);
                errorContext.report(crashReportEvent);
                AdLog.log(1, "InMobi",
                        "Could not pause ad; SDK encountered an unexpected error");
                adView = null;
            }
            // The view is added only when one was obtained; the icon and texts are still applied
            // below either way.
            if (adView != null) {
                inMobiMediaContainer.addView(adView);
            }
            Context context = BaseApplication.instance;
            // Unlike the earlier check, a null application instance here throws
            // IllegalArgumentException out of show().
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            context = context.getApplicationContext();

        try {
            // The downloader, cache, executor and dispatcher are built afresh on each call and are
            // local to this call.
            Downloader downloader = new Downloader(context);
            MemoryCache memoryCache = new MemoryCache(context);

            LoaderExecutor executor = new LoaderExecutor();
            ImageLoader.RequestTransformer transformer = ImageLoader.RequestTransformer.IDENTITY;
            Stats stats = new Stats(memoryCache);
            Handler mainThreadHandler = ImageLoader.HANDLER;
            Dispatcher dispatcher = new Dispatcher(context,
                    executor,
                    mainThreadHandler,
                    downloader,
                    memoryCache,
                    stats);
            // Loads the icon synchronously from its URL
            Bitmap bitmap = new ImageLoader(context, dispatcher,
                    memoryCache,
                    transformer,
                    null,
                    stats,
                    null,
                    false,
                    false).load(nativeAd.getAdIconUrl()).get();
            // Wrapping the bitmap with the application's resources gives the drawable the display
            // density.
            Resources res = BaseApplication.instance.
                    getResources();
                info.icon = new BitmapDrawable(res, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The texts are applied only after the icon load returns, so the whole branch waits on
            // the download.
            applyInfo(info);
            return;
        }
    }
}
