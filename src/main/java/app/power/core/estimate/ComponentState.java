/*
 * A mutable row holder with public fields and no logic; every field starts at zero or null.
 */
package app.power.core.estimate;

/** One row of the battery estimate: a usage, its label and icon, and the hours and minutes left. */
public class ComponentState {
    public int type;
    public String source;
    public int usbOut;
    public int value;
    public int detail;
}
