/*
 * Holds static state shared by the prompts: the rate dialog and its views, which
 * RateOkClickListener dismisses, plus an overlay permission check.
 */
package support.kit.base.dialog;

import android.app.AlertDialog;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import mango.ad.plugin.base.BaseApplication;

/** The prompts' state: the overlay permission, and the rate dialog with its views. */
public class PromptState {
    public static AlertDialog rateDialog;
    public static TextView rateDescText;
    public static View rateCloseButton;
    public static View rateOkButton;

    /** Whether the app may draw over other apps. */
    public static boolean hasPermissions() {
        // Below M the check always passes; from M on, Settings.canDrawOverlays decides, using the
        // application context.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(BaseApplication.context);
    }
}
