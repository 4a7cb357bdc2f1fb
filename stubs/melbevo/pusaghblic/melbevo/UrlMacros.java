/* Stand-in for the ad SDK's URL macro filler: each key found in the URL is replaced by its value. */
package melbevo.pusaghblic.melbevo;

import java.util.Map;

public class UrlMacros {
    public static String expand(String url, Map<String, String> macros) {
        if (url == null || macros == null) {
            return url;
        }
        for (Map.Entry<String, String> macro : macros.entrySet()) {
            if (macro.getKey() != null && macro.getValue() != null) {
                url = url.replace(macro.getKey(), macro.getValue());
            }
        }
        return url;
    }
}
