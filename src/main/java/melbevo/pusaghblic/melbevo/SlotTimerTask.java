/*
 * Timer task that, when fired, asks TimerRegistry to cancel the timer for its slot through
 * cancelOnMainThread.
 */
package melbevo.pusaghblic.melbevo;

import java.util.TimerTask;

public final class SlotTimerTask extends TimerTask {
    public final int slot;
    public final TimerRegistry registry;

    public SlotTimerTask(final TimerRegistry registry, final int slot) {
        this.registry = registry;
        this.slot = slot;
    }

    @Override
    public final void run() {
        TimerRegistry.cancelOnMainThread(registry, slot);
    }
}
