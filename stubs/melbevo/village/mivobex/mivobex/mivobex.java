/* Stand-in for the ad SDK's exception reporter (obfuscated name). */
package melbevo.village.mivobex.mivobex;

import melbevo.pusaghblic.melbevo.CrashReportEvent;
import melbevo.pusaghblic.melbevo.ErrorContext;

public class mivobex {
    public static void mivobex(Exception e, ErrorContext context) {
        context.report(new CrashReportEvent(e));
    }
}
