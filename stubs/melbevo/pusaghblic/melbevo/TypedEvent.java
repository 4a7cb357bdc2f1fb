/* Stand-in for the ad SDK's measured event: its id, log type, kind and measurement. */
package melbevo.pusaghblic.melbevo;

public class TypedEvent {
    public final String id;
    public final String logTypeId;
    public final String kind;
    public final MeasurementContext measurement;

    public TypedEvent(String id, String logTypeId, String kind, MeasurementContext measurement) {
        this.id = id;
        this.logTypeId = logTypeId;
        this.kind = kind;
        this.measurement = measurement;
    }
}
