/*
 * Static wrappers over BaseApplication.context, so callers need no Context of their own; each
 * reads that static at call time.
 */
package app.mivobex.portofino.util;

import android.app.KeyguardManager;
import android.content.Context;

import mango.ad.plugin.base.BaseApplication;

/** Small helpers that read the application's context. */
public class AppUtils {

    /** Density-independent pixels to pixels, rounded. */
    public static int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds the result: 3 dp at density 1.5 is 4.5, plus 0.5
        // gives 5.
        return (int) (dp * BaseApplication.context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static String getString(int resId) {
        return BaseApplication.context.getString(resId);
    }

    public static String getPackageName() {
        return BaseApplication.context.getPackageName();
    }

    /** Whether the screen is locked, so nothing can be shown to the user now. */
    public static boolean isBlocked() {
        KeyguardManager keyguard = (KeyguardManager) BaseApplication.context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service counts as unlocked.
        return keyguard != null && keyguard.isKeyguardLocked();
    }
}
