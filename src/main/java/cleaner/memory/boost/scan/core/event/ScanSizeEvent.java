/*
 * Mutable fields set after construction; finished tells whether size is partial or final.
 */
package cleaner.memory.boost.scan.core.event;

/**
 * Posted on the event bus while a memory scan runs (finished false, the size so far) and once
 * when it ends (finished true, the total).
 */
public class ScanSizeEvent {
    public boolean finished;
    public long size;
}
