package melbevo.pusaghblic.melbevo;

/**
 * Runs on the main thread after GifAnimation detects the last frame.
 */
public final class GifAnimationResetRunnable implements Runnable {
    public final GifAnimation animation;

    public GifAnimationResetRunnable(GifAnimation gifAnimation) {
        this.animation = gifAnimation;
    }

    @Override
    public final void run() {
        this.animation.position = 0;
        // With position 0, an unpaused animation rebases startTime to now, so the next advance
        // restarts at frame 0; a paused one stays paused.
        this.animation.setPaused(this.animation.paused);
    }
}
