/*
 * Drawable animation contract: start it, advance its clock, draw at a position, read its size,
 * pause or resume it, and receive an end callback.
 */
package melbevo.pusaghblic.melbevo;

import android.graphics.Canvas;

public interface Animatable {
    void advance();

    void draw(Canvas canvas, float left, float top);

    int height();

    boolean isPlaying();

    void setListener(Listener listener);

    void setPaused(boolean paused);

    void start();

    int width();

    interface Listener {
        void onAnimationEnd();
    }
}
