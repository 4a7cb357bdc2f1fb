/*
 * Describes one promoted entry: Android resource ids for colour, description, icon and title, plus
 * an int order.
 */
package cleaner.lite.tools.home.promote;

public class PromoteItem {
    public int colorRes;
    public int descRes;
    public int iconRes;
    public int order;
    public int titleRes;
}
