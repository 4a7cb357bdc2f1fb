/*
 * Event that StatusListener posts once the cache list is done, with its size.
 */
package app.cleaner.core.junk.engine.status;

public class ScanStatus {
    public boolean finished;
    public long size;
}
