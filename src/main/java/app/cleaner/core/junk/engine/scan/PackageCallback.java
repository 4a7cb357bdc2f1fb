package app.cleaner.core.junk.engine.scan;

import app.cleaner.core.junk.engine.scanner.residual.ResidualScanner;

/**
 * Registered with the residual scanner; Scanner keeps it so stop() can unregister it.
 */
public class PackageCallback implements ResidualScanner.Listener {
    public final Scanner scanner;

    public PackageCallback(Scanner junkScanner) {
        super();
        this.scanner = junkScanner;
    }

    public void onStart() {
    }
}
