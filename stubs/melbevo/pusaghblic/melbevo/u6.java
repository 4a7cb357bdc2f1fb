/* Stand-in for the InMobi SDK's ad unit base (obfuscated name): its placement and loaded content. */
package melbevo.pusaghblic.melbevo;

public abstract class u6 {
    /** The placement id. */
    public Object placementId;
    protected b3 content;

    /** The loaded content, or null. */
    public b3 b() {
        return content;
    }
}
