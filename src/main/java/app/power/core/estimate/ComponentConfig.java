/*
 * Holds the settings that PowerCalculator reads for one component: a type id plus six integer
 * factors, all set through the constructor.
 */
package app.power.core.estimate;

public class ComponentConfig {
    public final int type;
    public int baseValue = 0;
    public int multiplier = 2;
    public int mode =  1;
    public int offset = 3;
    public int scale =  1;
    public int extra = 2;
    /**
     * The arguments run scale before offset, unlike the field order, so callers must pass sc fifth
     * and off sixth.
     */
    public ComponentConfig(int t, int b, int m, int mod, int sc, int off, int ext) {
        type = t;
        baseValue = b;
        multiplier = m;
        mode = mod;
        scale = sc;
        offset = off;
        extra = ext;
    }
}
