/*
 * Visibility tracker whose timeout is the inherited margin's timing timeoutMs, or 1000 ms when
 * margin is null; construction is left to the base class.
 */
package melbevo.pusaghblic.melbevo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DefaultWindowVisibilityTracker extends WindowVisibilityTracker {
    @Override
    public final int timeout() {
        return this.margin == null ? 1000 : this.margin.timing.timeoutMs;
    }

    public DefaultWindowVisibilityTracker(@NonNull VisibilityTracker.VisibilityChecker callback, @Nullable AdConfig.ViewabilityConfig body) {
        super(callback, body);
    }
}
