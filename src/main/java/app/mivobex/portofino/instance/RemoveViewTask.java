/*
 * Removes one bubble view from the effect's container; GlobalLayoutAnimator posts it one second
 * after that bubble's animation ends.
 */
package app.mivobex.portofino.instance;

import android.view.View;

public class RemoveViewTask implements Runnable {
    public final BubbleEffect outerInstance;
    public final View bubble;

    public RemoveViewTask(BubbleEffect outerInstance, View bubble) {
        this.outerInstance = outerInstance;
        this.bubble = bubble;
    }

    @Override
    public void run() {
        this.outerInstance.container.removeView(this.bubble);
    }
}
