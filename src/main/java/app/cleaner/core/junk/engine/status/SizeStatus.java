/*
 * Event that SizeCallback posts with the size subtotal; finished is false there.
 */
package app.cleaner.core.junk.engine.status;

public class SizeStatus {
    public boolean finished;
    public long size;
}
