/*
 * Parses a loaded ad payload into an AdSession and reports success as a boolean on the main
 * thread. run reads the JSON and markup from AdData, copies the redirection flag, params, body and
 * creativeId into the session, and queues viewability and OMID tracking events. It then calls
 * postResult, so onResult runs on the main looper and either drives the session's transition or
 * passes the flag to handleResult. The session is reached only through a weak reference, so if it
 * has been collected both steps end early and nothing is applied.
 */
package melbevo.pusaghblic.melbevo;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adsdk.ads.callback.LoadCallback;

/**
 * One instance carries one load: run fills the session, then the inherited postResult hands the
 * outcome to onResult.
 */
public final class AdLoadTask extends MainThreadCallback<Boolean> {

    @NonNull
    public final AdData data;
    @NonNull
    public final WeakReference<AdSession> sessionRef;

    /**
     * Passed on to the transition in onResult; it is never called when the session has no
     * transition.
     */
    @Nullable
    public LoadCallback listener;
    /**
     * Chooses the path in onResult: true goes through the session's transition, false calls
     * handleResult.
     */
    public final boolean useSession;

    public AdLoadTask(@NonNull AdSession AbaseAdData,
                   @NonNull AdData data,
                   boolean useSession,
                   @Nullable LoadCallback listener) {
        this.sessionRef = new WeakReference<>(AbaseAdData);
        this.data = data;
        this.useSession = useSession;
        this.listener = listener;
    }

    @Override
    public final void onResult(final Boolean loaded) {
        final AdSession session = this.sessionRef.get();
        // A collected session means nothing can receive the outcome, so it is dropped silently.
        if(session == null) {
            return;
        }
        // On success the session's state is set to 2 before show and the transition run, so both
        // see the updated state; on failure the state is left unchanged.
        if(useSession) {
            final LoadCallback listener = this.listener;
            if (loaded) {
                session.state = 2;
            }
            final TransitionHandler transition =
                    (TransitionHandler) session.getTransition();
            // Without a transition neither show nor hide runs and the listener is never called.
            if (transition != null) {
                if (loaded) {
                    session.show();
                } else {
                    session.hide();
                }
                // Runs after show or hide, with the same loaded flag and the listener read at the
                // start of this branch.
                transition.apply(session, loaded,listener);
            }
        }else {
            session.handleResult(loaded);
        }
    }

    @Override
    public final void run() {
        // Starts false and becomes true only once a non-empty body is copied; a JSON or argument
        // error later resets it to false.
        boolean ok = false;
        AdSession session = this.sessionRef.get();
        if(session == null) {
            // Still posts, so the main-thread side always runs once and there finds the session
            // gone.
            postResult(false);
            return;
        }else {
            // break parse skips the remaining steps but keeps ok as it stands and still posts it:
            // a "mediationJson" payload with a non-empty body posts true with no creativeId,
            // tracking events or syncMode change.
            parse:
            try {
                JSONObject json = this.data.json;
                String type = this.data.markupType;
                session.allowAutoRedirection = json.optBoolean("allowAutoRedirection", false);
                session.params = data.parsePayload();
                if("unknown".equals(type)) {
                    // An "unknown" markup type stops before the body is copied, so ok stays false.
                    break parse;
                }
                session.body = this.data.body;
                if(session.body.length() != 0) {
                    // Fill in the time elapsed since the session started
                    session.body = session.body.replace("@__imm_aft@", String.valueOf(System.currentTimeMillis() - session.startTime));
                    // Example: with startTime 1500 ms before now, a body of "a@__imm_aft@" becomes
                    // "a1500"; an empty body leaves ok false even if every later step succeeds.
                    ok = true;
                }
                if("mediationJson".equals(type)) {
                    break parse;
                }
                // optString yields an empty string when the key is absent.
                session.creativeId = this.data.json.optString("creativeId");
                Context context = AppContextHolder.context;
                // If events are already queued none are added again, so running the parse twice on
                // one session does not duplicate them.
                if(context == null || !session.adEvents.isEmpty()) {
                    break parse;
                }
                // A viewability event (type 1) is queued only when the feature is on, the array
                // parses to a map whose "enabled" entry is Boolean.TRUE, and an Application is
                // available; the SDK is initialized before the event is queued.
                if(session.config.features.viewability && json.has("viewability")) {
                    JSONArray viewJson = json.getJSONArray("viewability");

                    Map<String,Object> viewability =
                            AppConfig.parseMap(viewJson);
                    // Boolean.TRUE.equals is false for a missing, null or non-boolean entry, so
                    // those cases add no event.
                    if (viewability != null
                            && Boolean.TRUE.equals(viewability.get("enabled"))) {

                        Application app = AppContextHolder.getApplication();
                        if(app != null) {
                            SdkInitializer.initialize(app);
                            final TrackingEvent event = new TrackingEvent(1);
                            event.params = viewability;
                            session.adEvents.add(event);
                        }
                    }
                }
                // An OMID event (type 3) needs the feature on and metaInfo.omsdkInfo.omidEnabled
                // set to true; a missing creativeType falls back to "unknown".
                if(session.config.features.omid.enabled && json.has("metaInfo")) {
                    final JSONObject metaInfo = json.getJSONObject("metaInfo");
                    if (metaInfo.has("omsdkInfo")) {
                        final JSONObject omsdkInfo = metaInfo.getJSONObject("omsdkInfo");
                        if (omsdkInfo.has("omidEnabled")
                                && omsdkInfo.getBoolean("omidEnabled")) {
                            final String creativeType;
                            if (metaInfo.has("creativeType")) {
                                creativeType = metaInfo.getString("creativeType");
                            }else {
                                creativeType = "unknown";
                            }
                            // Posted to the session's handler, so the ContextTask runs later on
                            // that handler's thread rather than inside this parse.
                            session.handler.post(new ContextTask(session, context));
                            final TrackingEvent event = new TrackingEvent(3);
                            final boolean isolateVerificationScripts =
                                    omsdkInfo.optBoolean("isolateVerificationScripts");
                            final String customReferenceData =
                                    omsdkInfo.optString("customReferenceData");
                            final JSONObject macrosJson =
                                    omsdkInfo.optJSONObject("macros");
                            final Map<String,Object> params = new HashMap<>();
                            String creativeTypeStr;
                            // Narrows the creative type to three values; any other string, such as
                            // "display", is sent as "unknown".
                            switch (creativeType) {
                                case "nonvideo":
                                    creativeTypeStr = "nonvideo";
                                    break;
                                case "video":
                                    creativeTypeStr = "video";
                                    break;
                                default:
                                    creativeTypeStr = "unknown";
                                    break;
                            }
                            params.put("creativeType", creativeTypeStr);
                            params.put("customReferenceData", customReferenceData);
                            // Each macro value is copied as a string through optString; without a
                            // macros object the event still gets an empty map.
                            final Map<String, String> macros = new HashMap<>();
                            if (macrosJson != null) {
                                final Iterator<String> keys = macrosJson.keys();
                                String key;
                                while (keys.hasNext()) {
                                    key = keys.next();
                                    macros.put(key, macrosJson.optString(key));
                                }
                            }
                            params.put("macros", macros);
                            params.put("isolateVerificationScripts", isolateVerificationScripts);
                            event.params = params;
                            session.adEvents.add(event);
                        }
                    }
                }
                // Only the exact value "web" sets syncMode to 0; any other value or an absent key
                // leaves syncMode as it was.
                if(json.has("tracking")
                        && "web".equals(json.getString("tracking"))) {
                    session.syncMode = 0;
                }
            }catch(JSONException e) {
                // Fields already written to the session before the exception stay set; only the
                // posted flag becomes false.
                ok = false;
                ErrorContext.getInstance().report(new CrashReportEvent(e));
            }catch (IllegalArgumentException iae) {
                ok = false;
                ErrorContext.getInstance().report(new CrashReportEvent(iae));
            }
        }
        // Every path through run reaches a single postResult.
        postResult(ok);
    }
}
