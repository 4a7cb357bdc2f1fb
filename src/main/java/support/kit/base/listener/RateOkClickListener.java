/*
 * Handles the rate dialog's OK button by opening the app's store listing and then dismissing the
 * shared dialog in PromptState. The store app's market URI is tried first, and the web listing is
 * the fallback.
 */
package support.kit.base.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import support.kit.base.dialog.PromptState;

/** Opens the app's page in the store and closes the rate dialog. */
public class RateOkClickListener implements View.OnClickListener {
    public final Activity activity;

    public RateOkClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        openStorePage(activity);
        // This runs after the store launch, so PromptState.rateDialog must already hold the shown
        // dialog.
        PromptState.rateDialog.dismiss();
    }

    public static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
