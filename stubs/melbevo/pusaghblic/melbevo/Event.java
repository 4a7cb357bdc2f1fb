/* Stand-in for the ad SDK's telemetry event base: a category, a name and a text payload. */
package melbevo.pusaghblic.melbevo;

public class Event {
    public final String category;
    public final String name;
    public String payload;

    public Event(String category, String name) {
        this.category = category;
        this.name = name;
    }
}
