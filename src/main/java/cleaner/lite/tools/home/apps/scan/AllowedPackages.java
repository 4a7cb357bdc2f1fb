/*
 * A static, mutable set that starts empty; it holds names only if they are added at run time.
 */
package cleaner.lite.tools.home.apps.scan;

import java.util.HashSet;
import java.util.Set;

/** System apps that are listed although system apps are otherwise left out; none by default. */
public class AllowedPackages {
    public static final Set<String> names = new HashSet<>();
}
