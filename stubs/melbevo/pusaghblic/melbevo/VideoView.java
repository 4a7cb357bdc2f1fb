/* Stand-in for the ad SDK's video view and the player it shows. */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.view.View;

public class VideoView extends View {
    public PooledMediaPlayer mediaPlayer;

    public VideoView(Context context) {
        super(context);
    }

    public PooledMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /** Hears the player's state; a binding that needs no state leaves it as is. */
    public interface Callback {
        default void onStateChanged(int state) {
        }
    }
}
