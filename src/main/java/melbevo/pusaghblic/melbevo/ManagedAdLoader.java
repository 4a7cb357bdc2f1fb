/*
 * Adapts loader events from the base class into AdLoaderCallbacks calls, posting each through
 * mainHandler so callbacks run on that handler's thread rather than the caller's. The nullable
 * session is the source of the ad and of failure handling. showAd() reports INTERNAL_ERROR if
 * there is no session or no showable ad. Otherwise it announces onAdWillShow, and if the session
 * cannot show, it marks the show status as 1 and lets the session handle the failure.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ManagedAdLoader extends BaseAdLoader {
    @Nullable
    public VideoSession session;

    public ManagedAdLoader(@NonNull final AdLoaderCallbacks callbacks) {
        super(callbacks);
    }

    @Nullable
    @Override
    public AdSession getSession() {
        return session;
    }

    @Override
    public void onLoadStarted() {
        super.onLoadStarted();
        // Set after the base class has run its own onLoadStarted work.
        state = 2;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onLoadStarted();
            }
        });
    }

    @Override
    public void onLoadFailed(@NonNull final sdk.ads.status.AdRequestStatus status) {
        // Failure handling is given the current session, which may be null.
        handleFailure(session, status);
    }

    @Override
    public void showAd() {
        // Built up front so both early returns report the same INTERNAL_ERROR status.
        final sdk.ads.status.AdRequestStatus status = new sdk.ads.status.AdRequestStatus(sdk.ads.status.AdRequestStatus.StatusCode.INTERNAL_ERROR);
        // Read once into a local so the null check and the following call see the same session.
        final AdSession mSession = session;
        if (null == mSession) {
            handleFailure(null, status);
            return;
        }

        if (null == mSession.getShowableAd()) {
            handleFailure(null, status);
            return;
        }

        // Posted before the show attempt, so onAdWillShow is queued even when showing then fails.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onAdWillShow();
            }
        });
        boolean isAdShowable = null != session && session.canShow();
        if (!isAdShowable) {
            session.setShowStatus(1);
            session.handleShowFailure();
        }
    }

    @Override
    public void onAdDisplayed() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onAdDisplayed();
            }
        });
    }

    @Override
    public void onAdDismissed() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onAdDismissed();
            }
        });
    }

    @Override
    public void onAdImpression() {
        // NO-OP
    }

    @Override
    public void onAdVisibilityChanged(final boolean visible) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onAdVisibilityChanged(visible);
            }
        });
    }

    @Override
    public void onAdClicked() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onAdClicked();
            }
        });
    }
}
