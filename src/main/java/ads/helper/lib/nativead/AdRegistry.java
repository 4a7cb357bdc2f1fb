package ads.helper.lib.nativead;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds loaded ads by placement id until their native view is rendered.
 */
public class AdRegistry {

    /**
     * Maps a placement id to a one-entry map of network type to ad.
     */
    public static Map<String, Map> pendingAds = new HashMap<>();

    /**
     * Registering a placement again replaces its earlier, unrendered ad.
     */
    public static void register(String placementId, String type, Object ad) {
        Map map = new HashMap();
        map.put(type, ad);

        pendingAds.put(placementId, map);
    }
}
