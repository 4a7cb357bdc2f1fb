/*
 * Maps video view state codes to actions on a VideoAdSession. It reads the slot from the holder on
 * each callback and ignores it when destroyed or not a VideoAdSession: 0 sets player state 5, 1
 * starts the ad, 2 pauses and tracks "pause" with state 7, 3 resumes and tracks "resume" with
 * state 8, 5 plays; any other code is ignored. Exceptions are logged so none reach the video view.
 */
package melbevo.pusaghblic.melbevo;

import android.annotation.SuppressLint;

import melbevo.village.mivobex.mivobex.ExceptionLogger;

public final class PlaybackStateListener implements VideoView.Callback {

    public final MediaSourceNode adParams;
    public final SessionHolder holder;

    @SuppressLint("SwitchIntDef")
    @Override
    public final void onStateChanged(int state) {
        // Read on every callback, so the listener acts on whichever slot the holder has at that
        // moment.
        final AdSlot impl = holder.adSlot;
        if(impl.destroyed) {
            return;
        }
        if(impl instanceof VideoAdSession) {
            try {
                switch(state) {
                    case 0:
                        ((VideoAdSession)impl).player.setState(5);
                        break;
                    case 1:
                        ((VideoAdSession)impl).startAd(adParams);
                        break;
                    case 2: {
                        VideoAdSession session = (VideoAdSession) impl;
                        MediaSourceNode node = this.adParams;
                        if (!session.destroyed) {
                            AdSlot.pauseView(session.getVideoView());
                            // The tracked event carries the session's event data for this node.
                            node.trackEvent("pause", session.getEventData(node));
                            session.player.setState(7);
                        }
                        break;
                    }
                    case 3: {
                        VideoAdSession session = (VideoAdSession) impl;
                        MediaSourceNode node = this.adParams;
                        if (!session.destroyed) {
                            AdSlot.resumeView(session.getVideoView());
                            node.trackEvent("resume", session.getEventData(node));
                            session.player.setState(8);
                        }
                        break;
                    }
                    case 5:
                        ((VideoAdSession)impl).play(adParams);
                        break;
                }
            }catch(Exception e) {
                ExceptionLogger.log(e, ErrorContext.getInstance());
            }
        }
    }

    /**
     * The holder and node are stored as given; the holder's slot is not read until a state change
     * arrives.
     */
    public PlaybackStateListener(SessionHolder holder,
                                 MediaSourceNode adParams) {

        this.holder = holder;
        this.adParams = adParams;
    }
}
