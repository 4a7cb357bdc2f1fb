/*
 * Plays a GIF file through android.graphics.Movie. The constructor reads and decodes the whole
 * file; advance() maps elapsed uptime onto a position within the movie's duration, and draw()
 * renders that frame and queues an end check on a single background thread. Near the end the check
 * posts a GifAnimationResetRunnable to the main looper, which zeroes the position and re-enters
 * setPaused. setPaused stores the flag, rebases startTime on resume and notifies the listener.
 */
package melbevo.pusaghblic.melbevo;

import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GifAnimation implements Animatable {
    public ExecutorService executor;
    public Runnable frameCheckTask;
    public Listener listener;
    public volatile boolean paused = false;
    public int position = 0;
    public Movie movie;
    public long startTime;

    public GifAnimation(String path) throws IOException {
        File file = new File(path);
        // The file length is cast to int and read with one read call; bytesRead, not the array
        // length, bounds the decode, so a short read decodes only the bytes received.
        byte[] movieBytes = new byte[(int) file.length()];
        FileInputStream fis = new FileInputStream(file);
        int bytesRead = fis.read(movieBytes);
        fis.close();
        this.movie = Movie.decodeByteArray(movieBytes, 0, bytesRead);
        // A failed decode throws instead of leaving movie null, since every other method
        // dereferences it.
        if (this.movie == null) {
            throw new IllegalStateException("Cannot decode gif byte array");
        }
    }

    @Override
    public final void start() {
        // draw() uses this executor and task, so start() must run before the first draw(). A
        // repeated start keeps the executor it has.
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadExecutor(
                    new NamedThreadFactory(GifAnimation.class.getSimpleName()));
        }
        this.frameCheckTask = new Runnable() {
            @Override
            public final void run() {
                // Restart from the beginning once the last frame is reached
                if (GifAnimation.this.position + 20 >= GifAnimation.this.movie.duration()) {
                    // Within 20 ms of the end, for example position 985 of a 1000 ms movie, the
                    // reset is posted to the main thread rather than run on the executor thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new GifAnimationResetRunnable(GifAnimation.this));
                }
            }
        };
    }

    @Override
    public final void advance() {
        int duration;
        long time = SystemClock.uptimeMillis();
        // A startTime of 0 marks an animation that has not advanced yet; the first advance anchors
        // it to now.
        if (this.startTime == 0) {
            this.startTime = time;
        }

        // A zero duration is replaced by 1000 so the modulo below never divides by zero.
        if (this.movie.duration() == 0) {
            duration = 1000;
        } else {
            duration = this.movie.duration();
        }

        // For example, startTime 5000, now 7300 and duration 1000 give position 300.
        this.position = (int) ((time - this.startTime) % ((long) duration));
        this.movie.setTime(this.position);
    }

    @Override
    public final void draw(Canvas canvas, float left, float top) {
        this.movie.draw(canvas, left, top);
        this.executor.execute(this.frameCheckTask);
    }

    @Override
    public final boolean isPlaying() {
        return !this.paused;
    }

    @Override
    public final int width() {
        return this.movie.width();
    }

    @Override
    public final int height() {
        return this.movie.height();
    }

    @Override
    public final void setListener(Listener animationListener) {
        this.listener = animationListener;
    }

    @Override
    public final void setPaused(boolean paused) {
        this.paused = paused;
        if (!this.paused) {
            // Rebasing keeps the frame on resume: position 400 at now 9000 sets startTime 8600, so
            // the next advance yields 400 again.
            this.startTime = SystemClock.uptimeMillis() - ((long) this.position);
        }
        // The listener runs on every setPaused call, pausing or resuming, including each reset
        // posted from the frame check.
        if (this.listener != null) {
            this.listener.onAnimationEnd();
        }
    }
}
