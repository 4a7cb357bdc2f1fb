/*
 * Reacts to quartile indexes 0 to 3 from VideoProgressMonitor for the session currently held in
 * SessionHolder. When that session is a live VideoAdSession, indexes 0 to 2 fire "firstQuartile",
 * "midpoint" and "thirdQuartile" tracking with the session's event parameters and record codes 9,
 * 10 and 11. Index 3 fires the fourth quartile unless didQ4Fire is already set. It then signals
 * completion once, guarded by didSignalVideoCompleted, and notifies the listener.
 */
package melbevo.pusaghblic.melbevo;

public final class QuartileTracker implements VideoProgressMonitor.QuartileListener {
    public final SessionHolder holder;
    public final VideoAsset params;

    public QuartileTracker(SessionHolder holderRef, VideoAsset eventParams) {
        this.holder = holderRef;
        this.params = eventParams;
    }

    public final void onQuartileReached(int quartile) {

        // holder.activeUnit must be non-null here; this read is outside any try.
        ImpressionListener session = holder.activeUnit;
        // The non-short-circuit & reads destroyed even when the unit is not a VideoAdSession.
        if (!session.destroyed & (session instanceof VideoAdSession)) {

            VideoAdSession internalSession = (VideoAdSession) session;
            VideoAsset internalParams = params;

            if (!internalSession.destroyed) {

                switch (quartile) {
                    case 0:
                        internalParams.fireTrackingEvent("firstQuartile",
                                internalSession.getEventParams(internalParams));
                        internalSession.eventRecorder.record(9);
                        break;
                    case 1:
                        internalParams.fireTrackingEvent("midpoint",
                                internalSession.getEventParams(internalParams));
                        internalSession.eventRecorder.record(10);
                        break;
                    case 2:
                        internalParams.fireTrackingEvent("thirdQuartile",
                                internalSession.getEventParams(internalParams));
                        internalSession.eventRecorder.record(11);
                        break;
                    case 3:
                        // The properties map must hold a Boolean for "didQ4Fire"; a missing entry
                        // fails on unboxing.
                        if (!(boolean) internalParams.properties.get("didQ4Fire")) {
                            internalSession.fireFourthQuartile(internalParams);
                        }
                        break;
                }
            }

            if (3 == quartile) {
                // Any exception in the completion steps, including a failed cast, is swallowed so
                // progress monitoring continues.
                try {
                    // Reads holder.activeUnit afresh rather than reusing the earlier local.
                    VideoAdSession holderSession = (VideoAdSession) holder.activeUnit;
                    AdAsset previousParams = params;

                    // The flag must be present in properties; when it is already true, the signal
                    // and listener callback are skipped.
                    if (!(boolean) previousParams.properties.get("didSignalVideoCompleted")) {
                        holderSession.signalVideoCompleted();
                        if ((null != holderSession.playbackCallback)) {
                            final AdSession.SessionPlaybackCallback syncListener = (AdSession.SessionPlaybackCallback) holderSession.playbackCallback;
                            // No callback is given once the owning session has been released.
                            if (!syncListener.outer.released) {
                                // The listener is held weakly; if it has been collected, the event
                                // is logged at level 2 instead.
                                final AdSession.Listener listener = syncListener.listenerRef.get();
                                if (null != listener) {
                                    listener.onVideoCompleted();
                                } else {
                                    AdLog.log(2, "InMobi", "Listener was garbage collected. Unable to give callback");
                                }
                            }
                        }
                    }

                    // Completion handling runs only when renderState is 1, whether or not the
                    // completion signal was sent just now.
                    if (1 == holderSession.renderState) {
                        holderSession.handleCompletion(previousParams);
                    }
                } catch (Exception ignore) {
                    // NO-OP
                }
            }
        }
    }
}
