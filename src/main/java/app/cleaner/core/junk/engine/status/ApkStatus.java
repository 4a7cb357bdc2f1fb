/*
 * EventBus event with the APK scan's done flag and byte subtotal.
 */
package app.cleaner.core.junk.engine.status;

public class ApkStatus {
    public boolean finished;
    public long size;
}
