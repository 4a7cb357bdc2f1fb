/*
 * Event that PackageCallback posts with the residual subtotal and done flag.
 */
package app.cleaner.core.junk.engine.status;

public class ResidualStatus {
    public boolean finished;
    public long size;
}
