package melbevo.pusaghblic.melbevo;

import android.media.MediaPlayer;

/**
 * Extends {@link MediaPlayer} with a small pool of reusable instances, holding at most five
 * recycled players at a time.
 */
public final class PooledMediaPlayer extends MediaPlayer {

    /**
     * The pool is a stack linked through next, and poolSize counts its nodes, at most 5.
     */
    public static PooledMediaPlayer pool;
    public static int poolSize;
    public static final Object lock = new Object();

    public PooledMediaPlayer next;

    /**
     * Neither obtain() nor recycle() resets state or lastState, so a reused player keeps its
     * earlier values.
     */
    public int state = 0;
    public int lastState = 0;

    /**
     * Pops an instance from the pool if any, else creates a new instance.
     *
     * @return the pooled media player, or a new one if none exists.
     */
    public static PooledMediaPlayer obtain() {
        synchronized (lock) {
            if (pool != null) {
                PooledMediaPlayer player = pool;
                pool = player.next;
                // Clearing next detaches the player from the remaining stack.
                player.next = null;
                poolSize--;
                return player;
            }
        }
        return new PooledMediaPlayer();
    }

    /**
     * Recycles this instance. It is put in the pool unless its state is 3 or the pool is full.
     * Note: this is referred to as "recycle" instead of "release" because the latter is already
     * used by the base {@link MediaPlayer} class.
     */
    public final void recycle() {
        if (3 == state) {
            // Players in state 3 are not pooled, and are released
            release();
            return;
        }
        synchronized (lock) {
            // With 5 already pooled, the instance is released and dropped.
            if (poolSize < 5) {
                next = pool;
                //noinspection AssignmentToStaticFieldFromInstanceMethod
                pool = this;
                poolSize++;
            } else {
                release();
            }
        }
    }
}
