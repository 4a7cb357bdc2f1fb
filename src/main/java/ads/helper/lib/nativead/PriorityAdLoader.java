/*
 * Loads one native ad for a cache key by trying ad networks in a caller-given order, moving to the
 * next network whenever one reports an error. load removes networks whose config flag is off,
 * stores the list and callback on the instance, and calls loadNext. loadNext first checks
 * AdRegistry for an ad already stored under the cache key. If none is stored, it takes the first
 * network off the list and sends its request with an AdCallback that registers the ad and forwards
 * load and click events. Errors go through notifyError, which calls loadNext again until the list
 * is empty.
 */
package ads.helper.lib.nativead;

import melbevo.pusaghblic.melbevo.AppConfig;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import Italian.village.village.village.imsaghport.Preconditions;
import melbevo.harbour.village.mivobex.Italian.impleme.AdsLogger;
import melbevo.harbour.village.mivobex.imsaghport.mivobex.NativeAdOptionsParcel;
import melbevo.harbour.village.mivobex.imsaghport.mivobex.c1;
import melbevo.harbour.village.mivobex.imsaghport.mivobex.ou1;
import melbevo.harbour.village.mivobex.imsaghport.mivobex.rt1;
import melbevo.harbour.village.mivobex.imsaghport.mivobex.wu1;
import melbevo.harbour.village.mivobex.imsaghport.mivobex.y6;
import melbevo.pusaghblic.melbevo.AdLog;
import melbevo.pusaghblic.melbevo.CrashReportEvent;
import melbevo.pusaghblic.melbevo.e7;
import melbevo.pusaghblic.melbevo.ErrorContext;
import melbevo.pusaghblic.melbevo.u6;
import melbevo.pusaghblic.melbevo.z4;
import melbevo.pusaghblic.mivobex.InMobiAdRequestStatus;
import melbevo.pusaghblic.mivobex.InMobiNative;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class PriorityAdLoader {
    public Context context;
    /**
     * Key under which ads from every network are registered in AdRegistry, told apart by the
     * network name.
     */
    public String cacheKey;
    public String facebookId;
    public String admobId;
    public String inmobiId;
    /**
     * Networks still to try: set by load and used from the front by loadNext, one entry per
     * attempt.
     */
    public ArrayList<String> priorities;
    /**
     * Shared by all three networks' AdCallbacks; each call site checks it for null first.
     */
    public AdResultCallback callback;

    public PriorityAdLoader(Context context, String cacheKey,String facebookId,String admobId,String inmobiId){
        this.context = context;
        this.cacheKey = cacheKey;
        this.facebookId = facebookId;
        this.admobId = admobId;
        this.inmobiId = inmobiId;
    }

    /**
     * True when AdRegistry holds any ad map for the given key, whatever network filled it; it does
     * not use cacheKey.
     */
    public boolean isLoaded(String howToShow){
        Map hashMap = AdRegistry.pendingAds.get(howToShow);
        return hashMap != null;
    }

    public void load(String[] loadOrder,AdResultCallback callback){
        if(loadOrder == null || loadOrder.length == 0){
            if (callback != null) {
                callback.onAdFailed("You have to select priority type ADMOB/FACEBOOK/TNK");
            }
            return;
        }
        // Copied into an ArrayList because Arrays.asList is fixed-size; remove(Object) drops only
        // the first match. Example: [FACEBOOK, ADMOB] with facebook_enable false leaves [ADMOB];
        // an absent flag counts as enabled.
        ArrayList<String> loadFilteredOrder = new ArrayList<>(Arrays.asList(loadOrder));
        if(!AppConfig.getBoolean("facebook_enable",true)){
            loadFilteredOrder.remove("FACEBOOK");
        }
        if(!AppConfig.getBoolean("admob_enable",true)){
            loadFilteredOrder.remove("ADMOB");
        }
        if(!AppConfig.getBoolean("inmobi_enable",true)){
            loadFilteredOrder.remove("INMOBI");
        }

        // The callback is stored before the emptiness check, so even a call that fails here
        // replaces the previous callback.
        this.callback = callback;
        if (loadFilteredOrder.size() == 0) {
            if (callback != null) {
                callback.onAdFailed("You have to select priority type ADMOB/FACEBOOK/TNK");
            }
            return;
        }
        priorities = loadFilteredOrder;
        // The list is non-empty here, so the first remove(0) in loadNext succeeds; exceptions
        // thrown while a request is being started, such as a non-numeric InMobi placement id,
        // reach the caller as onAdFailed with the exception text.
        try {
            loadNext();
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onAdFailed(e.toString());
            }
        }
    }

    /**
     * Precondition: priorities is non-empty unless an ad is already registered for cacheKey, or
     * remove(0) throws. Each call starts at most one request, and its result comes back later
     * through that network's AdCallback.
     */
    public final void loadNext(){
        Map hashMap = AdRegistry.pendingAds.get(cacheKey);
        // A cached ad ends the chain: the first network found in FACEBOOK, ADMOB, INMOBI order is
        // reported whatever the priority list says, and a map holding none of them reports
        // nothing.
        if (hashMap != null) {
            if(callback != null){
                if(hashMap.containsKey("FACEBOOK")){
                    callback.onAdLoaded("FACEBOOK");
                }else if(hashMap.containsKey("ADMOB")){
                    callback.onAdLoaded("ADMOB");
                }else if(hashMap.containsKey("INMOBI")){
                    callback.onAdLoaded("INMOBI");
                }
            }
            return;
        }

        String pri = priorities.remove(0);
        switch (pri) {
            case "ADMOB":
                AdMobConfig admobConfig = new AdMobConfig(context, admobId, new AdCallback() {
                    @Override
                    public void onLoaded(Object templateView) {
                        // Registering before notifying lets the callback, and any later loadNext
                        // or isLoaded, find the ad under cacheKey and ADMOB.
                        AdRegistry.register(cacheKey, "ADMOB", templateView);
                        if (callback != null) {
                            callback.onAdLoaded("ADMOB");
                        }
                    }

                    @Override
                    public void onClick() {

                        if (callback != null) {
                            callback.onAdClicked("ADMOB");
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Errors do not reach the caller directly; notifyError tries the remaining
                        // networks first.
                        notifyError(PriorityAdLoader.this, error);

                    }
                });
                // build the AdMob native ad loader and request an ad
                Context adContext = admobConfig.context;
                String adUnitId = admobConfig.placementId;
                Preconditions.checkNotNull(adContext, "context cannot be null");
                wu1 builder = ou1.INSTANCE.client.newAdLoaderBuilder(adContext, adUnitId, new y6());
                AdmobNativeAdLoadedListener loadedListener = new AdmobNativeAdLoadedListener(admobConfig);
                // Each builder step below logs a RemoteException and carries on, so the request
                // can still go out without that listener or option.
                try {
                    builder.setLoadedListener(new c1(loadedListener));
                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to add google native ad listener",
                            e);
                }
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // Native video ads start muted; these video options reach the loader only through
                // the native ad options.
                videoOptionsBuilder.startMuted = true;
                VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder,
                        null);
                NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
                nativeOptionsBuilder.videoOptions = videoOptions;
                NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
                try {
                    builder.setNativeAdOptions(new NativeAdOptionsParcel(nativeOptions));
                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to specify native ad options",
                            e);
                }
                AdMobAdListener adListener = new AdMobAdListener(admobConfig);
                try {
                    builder.setAdListener(new rt1(adListener));
                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to set AdListener.", e);
                }
                AdLoader adLoader = null;
                try {
                    adLoader = new AdLoader(adContext, builder.C());
                } catch (RemoteException e) {
                    AdsLogger.error("Failed to build AdLoader.", e);
                }
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.request.testDevices.add("2F2327CE4830133CB1ECB1974A740249");
                adLoader.loadAd(requestBuilder.build());
                break;
            case "FACEBOOK":
                // Same pattern as ADMOB, with ads registered under FACEBOOK.
                FacebookConfig facebookConfig = new FacebookConfig(context, facebookId, new AdCallback() {
                    @Override
                    public void onLoaded(Object templateView) {
                        AdRegistry.register(cacheKey, "FACEBOOK", templateView);
                        if (callback != null) {
                            callback.onAdLoaded("FACEBOOK");
                        }
                    }

                    @Override
                    public void onClick() {
                        if (callback != null) {
                            callback.onAdClicked("FACEBOOK");
                        }
                    }

                    @Override
                    public void onError(String error) {
                        notifyError(PriorityAdLoader.this, error);
                    }
                });
                NativeAd ad = new NativeAd(facebookConfig.context, facebookConfig.placementId);
                // The listener receives the ad instance so it can hand the loaded ad to the config's
                // callback.
                ad.setAdListener(new FacebookNativeAdListener(facebookConfig, ad));
                // loadAd starts the request and loadNext returns; results come back through the
                // listener set above.
                ad.loadAd();
                break;
            case "INMOBI":
                // Same pattern again under INMOBI; Long.parseLong below runs outside the try, so a
                // non-numeric placement id throws NumberFormatException out of loadNext.
                InMobiConfig inmobiConfig = new InMobiConfig(context, inmobiId, new AdCallback() {
                    @Override
                    public void onLoaded(Object templateView) {
                        AdRegistry.register(cacheKey, "INMOBI", templateView);
                        if (callback != null) {
                            callback.onAdLoaded("INMOBI");
                        }
                    }

                    @Override
                    public void onClick() {
                        if (callback != null) {
                            callback.onAdClicked("INMOBI");
                        }
                    }

                    @Override
                    public void onError(String error) {
                        notifyError(PriorityAdLoader.this, error);
                    }
                });
                // create the InMobi native ad and load it
                InMobiNative inmobiNative = new InMobiNative(inmobiConfig.context,
                        Long.parseLong(inmobiConfig.placementId), new InMobiAdListener(inmobiConfig));
                try {
                    boolean canLoad;
                    // The call is skipped when the ad has neither an ad manager nor a listener, or
                    // when its weakly held context has been cleared; either way only a log line is
                    // written and this loader's callback hears nothing.
                    if (inmobiNative.adManager == null && inmobiNative.listener == null) {
                        AdLog.log(1, "melbevo.pusaghblic.mivobex.Italian", "Listener supplied is null, your call is ignored.");
                        canLoad = false;
                    } else {
                        WeakReference<Context> contextRef = inmobiNative.contextRef;
                        if (contextRef != null && contextRef.get() != null) {
                            canLoad = true;
                        } else {
                            AdLog.log(1, "melbevo.pusaghblic.mivobex.Italian", "Context supplied is null, your call is ignored.");
                            canLoad = false;
                        }
                    }
                    if (canLoad) {
                        inmobiNative.loadFlags.flag = false;
                        // A native ad whose primary view was already shown is not loaded again;
                        // its ad manager gets a REPETITIVE_LOAD failure instead.
                        if (inmobiNative.primaryViewShown) {
                            inmobiNative.adManager.onLoadFailed(inmobiNative.adManager.adUnit,
                                    new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REPETITIVE_LOAD));
                            AdLog.log(1, "melbevo.pusaghblic.mivobex.Italian",
                                    "You can call load() on an instance of InMobiNative only once if the ad request has been successful. Ignoring InMobiNative.load()");
                        } else {
                            // The context is passed on only at API level 29 or higher, and only
                            // while the weak reference still holds it.
                            if (Build.VERSION.SDK_INT >= 29 && (inmobiNative.contextRef != null
                                    ? inmobiNative.contextRef.get() : null) != null) {
                                z4.setContext(inmobiNative.contextRef.get());
                            }
                            // The ad manager is set up before the next line reads it; the unit
                            // loads only if it exists and canLoad accepts its placement id.
                            inmobiNative.initAdManager();
                            e7 adManager = inmobiNative.adManager;
                            u6 adUnit = adManager.adUnit;
                            if (adUnit != null && adManager.canLoad("InMobi", adUnit.placementId.toString())) {
                                adManager.state = 1;
                                adManager.adUnit.load();
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorContext.getInstance().report(new CrashReportEvent(e));
                    AdLog.log(1, "InMobi", "Could not load ad; SDK encountered an unexpected error");
                }
                break;
            // An unknown name fails at once through onAdFailed without going through notifyError,
            // and any remaining entries are not tried.
            default:
                if(callback != null){
                    callback.onAdFailed("You have to select priority type ADMOB or FACEBOOK");
                }
        }
    }

    /**
     * Example: with order [ADMOB, FACEBOOK], an ADMOB error leaves one entry, so FACEBOOK is
     * tried; a FACEBOOK error then finds the list empty, and only that last message reaches
     * onAdFailed.
     */
    public static void notifyError(PriorityAdLoader thiz,String error){
        if (thiz.priorities.size() > 0) {
            thiz.loadNext();
        } else {
            if (thiz.callback != null) {
                thiz.callback.onAdFailed(error);
            }
        }
    }
}
