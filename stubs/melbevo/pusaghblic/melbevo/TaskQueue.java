/* Stand-in for the ad SDK's queue of pending tasks; flush() runs and drops them. */
package melbevo.pusaghblic.melbevo;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskQueue {
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public void flush() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}
