/*
 * Runnable whose run method does nothing when posted or executed.
 */
package cleaner.memory.boost.scan.core.client.remote;

public class NoOpTask implements Runnable {
    @Override
    public void run() {
    }
}
