/* Stand-in for the ad SDK's video ad container: its playback and tracking are left to subclasses. */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.view.View;

import java.util.Map;

public abstract class VideoAdSession extends AdSlot {
    public Player player;
    public EventRecorder eventRecorder;
    /** An AdSession.SessionPlaybackCallback. */
    public Object playbackCallback;
    public int renderState;

    public VideoAdSession(Context context) {
        super(context);
    }

    public abstract void startAd(MediaSourceNode node);

    public abstract View getVideoView();

    public abstract Map<String, String> getEventData(MediaSourceNode node);

    public abstract void play(MediaSourceNode node);

    public abstract Map<String, String> getEventParams(VideoAsset asset);

    public abstract void fireFourthQuartile(VideoAsset asset);

    public abstract void signalVideoCompleted();

    public abstract void handleCompletion(AdAsset asset);

    public interface Player {
        void setState(int state);
    }

    public interface EventRecorder {
        void record(int event);
    }
}
