/*
 * Plays an animated image file through the platform AnimatedImageDrawable behind the Animatable
 * interface. The constructor decodes the file once. start() makes playback loop by restarting the
 * drawable each time it ends. The drawable advances its own frames, so the listener, stop and
 * pause methods do nothing.
 */
package melbevo.pusaghblic.melbevo;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;

public final class AnimatedImageDrawer implements Animatable {
    public AnimatedImageDrawable drawable;

    @SuppressLint("NewApi")
    public AnimatedImageDrawer(String filePath) throws IOException {
        // IOException from decoding goes to the caller; a file that decodes to a non-animated
        // drawable fails the cast with ClassCastException.
        drawable =
                (AnimatedImageDrawable)
                        ImageDecoder.decodeDrawable(
                                ImageDecoder.createSource(new File(filePath)));
    }

    @Override
    public final void setListener(Animatable.Listener listener) {
    }

    @Override
    public final int width() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public final int height() {
        return drawable.getIntrinsicHeight();
    }

    @SuppressLint("NewApi")
    @Override
    public final void start() {
        // Restart the animation whenever it ends so it loops
        drawable.registerAnimationCallback(new Animatable2.AnimationCallback() {
            @Override
            public final void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                AnimatedImageDrawer.this.drawable.start();
            }

            @Override
            public final void onAnimationStart(Drawable drawable) {
                super.onAnimationStart(drawable);
            }
        });
        // Each call registers another callback, so calling start twice restarts the drawable twice
        // at every end.
        drawable.start();
    }

    @Override
    public final boolean isPlaying() {
        return drawable.isRunning();
    }

    public final void stop() {}

    /**
     * The platform drawable moves through its own frames once started, so there is nothing to do
     * per frame.
     */
    @Override
    public final void advance() {}

    @Override
    public final void setPaused(boolean paused) {}

    @Override
    public final void draw(Canvas canvas, float x, float y) {
        // The translation is not undone, so the canvas stays shifted by (x, y) after this returns
        // unless the caller saves and restores it.
        canvas.translate(x, y);
        drawable.draw(canvas);
    }
}
