/*
 * EventBus event with the file scan's done flag and byte subtotal.
 */
package app.cleaner.core.junk.engine.status;

public class FileStatus {
    public boolean finished;
    public long size;
}
