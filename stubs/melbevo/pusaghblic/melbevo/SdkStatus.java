/* Stand-in for the ad SDK's started flag; nothing starts the SDK here, so it stays false. */
package melbevo.pusaghblic.melbevo;

import java.util.concurrent.atomic.AtomicBoolean;

public class SdkStatus {
    public static final AtomicBoolean enabled = new AtomicBoolean();
}
