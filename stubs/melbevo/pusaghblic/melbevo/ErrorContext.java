/*
 * Stand-in for the ad SDK's error-reporting context. There is no telemetry server here: the
 * reported events are kept in memory.
 */
package melbevo.pusaghblic.melbevo;

import java.util.ArrayList;
import java.util.List;

public class ErrorContext {
    private static final ErrorContext INSTANCE = new ErrorContext();

    public final List<Event> events = new ArrayList<>();

    public static ErrorContext getInstance() {
        return INSTANCE;
    }

    public static ErrorContext current() {
        return INSTANCE;
    }

    public synchronized void report(Event event) {
        events.add(event);
    }
}
