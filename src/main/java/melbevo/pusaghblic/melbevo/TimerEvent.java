/*
 * Event fixed to the "TIMER" type that records its owning timer and a paused flag.
 */
package melbevo.pusaghblic.melbevo;

public final class TimerEvent extends TypedEvent {
    public boolean paused;
    public TimerOwner owner;

    public TimerEvent(String eventID, String logTypeId, MeasurementContext measurement, TimerOwner owner) {
        super(eventID, logTypeId, "TIMER", measurement);
        this.owner = owner;
    }
}
