/*
 * Loads a weakly held VideoSession in run() and handles the posted result code in onResult(). The
 * weak reference keeps this callback from holding the session alive. If the session is gone, run
 * posts 13 and onResult returns without action.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public final class SessionCallback extends MainThreadCallback<Object> {

    @NonNull
    public final WeakReference<VideoSession> sessionRef;

    public SessionCallback(@NonNull VideoSession session) {
        this.sessionRef = new WeakReference<>(session);
    }

    @Override
    public final void run() {
        final VideoSession videoSession = sessionRef.get();
        postResult(videoSession == null ? 13 : videoSession.startLoad(videoSession.getListener()));
    }

    @Override
    public final void onResult(Object result) {
        final Integer actionCode = (Integer) result;
        final VideoSession videoSession = sessionRef.get();
        if (videoSession == null) {
            return;
        }

        // Any nonzero code counts as a load error; result must be a non-null Integer or unboxing
        // fails.
        if (actionCode != 0) {
            videoSession.handleLoadError(new WeakReference<>(videoSession.getListener()));
            return;
        }
        // Results are acted on only while the session is still in state 2.
        if (2 != videoSession.state) {
            return;
        }
        // Moving to state 5 first means a repeated result fails the check above and is ignored.
        videoSession.state = 5;
        final AdState state = videoSession.getAdState();
        final AdRequestConfig requestConfig = videoSession.requestConfig;
        final AdSession.Listener listener = videoSession.getListener();
        // The ad state must be an ImpressionListener; otherwise the listener gets INTERNAL_ERROR.
        if (!(state instanceof ImpressionListener)) {
            if (null != listener) {
                listener.onLoadFailed(videoSession, new sdk.ads.status.AdRequestStatus(sdk.ads.status.AdRequestStatus.StatusCode.INTERNAL_ERROR));
            }
            return;
        }

        final ImpressionListener impressionListener = (ImpressionListener) state;
        // The request config and ad callback are copied before onAdReady and onLoadSucceeded run.
        impressionListener.requestConfig = requestConfig;
        impressionListener.adCallback = videoSession.adCallback;

        videoSession.onAdReady();

        if (null != listener) {
            listener.onLoadSucceeded();
        }
    }
}
