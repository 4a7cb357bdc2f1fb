/*
 * Keeps promoted items in a mutable list, reached through a static instance field that starts out
 * null.
 */
package cleaner.lite.tools.home.promote;

import java.util.ArrayList;
import java.util.List;

public class PromoteStore {
    public static PromoteStore instance;
    public List<PromoteItem> items = new ArrayList<>();
}
