/*
 * Runs a DeliveryTask's delivery with its current config, then clears that config, so a second run
 * passes null.
 */
package melbevo.pusaghblic.melbevo;

public final class DeliveryTaskRunner implements Runnable {

    public final DeliveryTask task;

    public DeliveryTaskRunner(DeliveryTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.deliver(task.config);
        task.config = null;
    }
}
