/*
 * Turns a session's response body into a loaded preload ad in two stages. The first stage runs on
 * whatever thread runs this loader: it parses the body as JSON into a MarkupResponse, using the
 * request id and any tracking info from the ad config. The second stage is posted to the session's
 * main handler: it builds a preload AdRequestConfig from the session's fields, stores it back on
 * the session, and loads the markup as a URL or as HTML. All state is shared through the
 * AdSession. A failure in either stage sets the session state to 3, reports an internal error and
 * logs the exception.
 */
package melbevo.pusaghblic.melbevo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AdLoader implements Runnable {

    /** session */
    public final AdSession session;

    public AdLoader(AdSession session) {
        this.session = session;
    }

    /**
     * Hears the steps of an ad's loading and showing.
     */
    public interface Listener {
        void onPrepared();

        void onMetadata(HashMap<Object, Object> events);

        void onTrackerEvent(String name, Map<String, Object> params);

        void onInteraction(HashMap<Object, Object> events);

        void onLoaderFinished(AdLoader loader);

        void onCompleted();

        void onLoaded(AdLoader loader);

        void onLoadFailed(AdLoader loader);

        void onLoaderStarted(AdLoader loader);

        void onLoaderCreated(AdLoader loader);

        void onReady();

        void onDisplayed();

        void onClosed();

        void onPaused();

        RequestState getState();

        void onResumed();
    }

    @Override
    public final void run() {
        // A body that is not valid JSON throws here and is handled by the outer catch, so nothing
        // is posted to the handler.
        try {
            /** parse the response */
            final MarkupResponse result = new MarkupResponse(
                    session.getAdType(),
                    new JSONObject(session.body),
                    session.requestId,
                    session.adConfig == null ? null : SdkUtils.convert(session.adConfig.trackingInfo),
                    null
            );

            // The posted runnable runs later on the handler's thread, outside this try, so it
            // needs its own catch.
            session.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        AdMarkup response = result.markup;
                        // With no markup or no context nothing is loaded, yet the state still
                        // moves to 2 below.
                        if (response != null && session.getContext() != null) {
                            /** create the config for the preloaded ad */
                            session.preloadConfig = new AdRequestConfig(
                                    session.getContext(), session.getAdType(), session.adParams,
                                    session.adConfig == null ? null : session.adConfig.renderingConfig
                            );
                            /** apply common params */
                            session.preloadConfig.configure(
                                    session.requestParams,
                                    session.requestId,
                                    session.getExtras(),
                                    false
                            );
                            // Marks this config as built by the loader, which sets it apart from
                            // configs created elsewhere.
                            session.preloadConfig.fromLoader = true;
                            /** set blob provider */
                            session.preloadConfig.setBlobProvider(session);
                            /** mark config as preload */
                            session.preloadConfig.setIsPreload(true);
                            session.preloadConfig.setPlacementId(session.placement.getId());
                            session.preloadConfig.setCreativeId(session.creativeId);
                            session.preloadConfig.setAllowAutoRedirection(session.allowAutoRedirection);
                            session.preloadConfig.setShouldFireRenderBeacon(false);
                            // Only load mode 0 makes the preload config the session's active one;
                            // other modes just keep it in preloadConfig.
                            if (session.loadMode == 0) {
                                session.setActiveConfig(session.preloadConfig);
                            }
                            /** load the markup either as a URL or as HTML */
                            if ("URL".equals(response.type)) {
                                // Content is cast to String; any other type throws
                                // ClassCastException, which the catch below turns into state 3 and
                                // an internal-error failure.
                                session.preloadConfig.loadUrl((String) response.content);
                            } else {
                                session.preloadConfig.loadHtml((String) response.content);
                            }
                        }
                        /** update state */
                        session.updateState(2);
                    } catch (Exception e) {
                        // The state is set to 3 before the failure is reported, so listeners that
                        // read the state see the failed value.
                        session.state = 3;
                        session.notifyFailure(new sdk.ads.status.AdRequestStatus(sdk.ads.status.AdRequestStatus.StatusCode.INTERNAL_ERROR), false);
                        melbevo.village.mivobex.mivobex.ExceptionLogger.log(e, ErrorContext.getInstance());
                    }
                }
            });
        } catch (Exception e) {
            // Same handling as the inner catch, for errors raised while parsing the response.
            session.state = 3;
            session.notifyFailure(new sdk.ads.status.AdRequestStatus(sdk.ads.status.AdRequestStatus.StatusCode.INTERNAL_ERROR), false);
            melbevo.village.mivobex.mivobex.ExceptionLogger.log(e, ErrorContext.getInstance());
        }
    }
}
