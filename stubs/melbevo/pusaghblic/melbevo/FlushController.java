/* Stand-in for the ad SDK's owner of a task queue to flush. */
package melbevo.pusaghblic.melbevo;

public class FlushController {
    public final TaskQueue queue = new TaskQueue();
}
