/*
 * Each run flushes the queue held by the given controller, so the flush can be posted to a handler
 * or executor.
 */
package melbevo.pusaghblic.melbevo;

public final class FlushRunnable implements Runnable {
    public final FlushController controller;

    public FlushRunnable(FlushController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.queue.flush();
    }
}
