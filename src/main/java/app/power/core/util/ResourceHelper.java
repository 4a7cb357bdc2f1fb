/*
 * Resolves a string id through the static BaseApplication.context, without a Context argument.
 */
package app.power.core.util;

import mango.ad.plugin.base.BaseApplication;

public class ResourceHelper {
    public static String getString(int id) {
        return BaseApplication.context.getString(id);
    }
}
