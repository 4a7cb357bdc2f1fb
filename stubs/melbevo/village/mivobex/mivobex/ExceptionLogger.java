/* Stand-in for the ad SDK's exception reporter: each exception goes to the context as a crash report. */
package melbevo.village.mivobex.mivobex;

import melbevo.pusaghblic.melbevo.CrashReportEvent;
import melbevo.pusaghblic.melbevo.ErrorContext;

public class ExceptionLogger {
    public static void log(Throwable throwable, ErrorContext context) {
        context.report(new CrashReportEvent(throwable));
    }
}
