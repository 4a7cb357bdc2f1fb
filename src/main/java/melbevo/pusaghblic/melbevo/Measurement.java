/*
 * Holds a named measurement with a count; value starts at 0.0 until assigned.
 */
package melbevo.pusaghblic.melbevo;

public final class Measurement {

    public double value;

    public String name;

    public int count;

    public Measurement(String name, String value, String type, int count) {
        this.name = name;
        this.count = count;
    }
}
