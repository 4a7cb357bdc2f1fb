/*
 * Handles a tap on the boost entry of MainActivity. It opens BoostActivity only when the app list
 * has loaded and AppConfig.canOpenBoost() allows it. Otherwise it shows a styled hint or a
 * no_permission toast, depending on which check failed.
 */
package cleaner.lite.tools.home.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import melbevo.pusaghblic.melbevo.AppConfig;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.boost.BoostActivity;
import lite.manager.clean.dor.main.MainActivity;

import widget.toast.styled.StyledToast;

public class BoostClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public BoostClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast result;
        // appsLoaded is false until PackageLoader has filled the package list, so early taps fall
        // to the else branch.
        if (activity.appsLoaded) {
            if (AppConfig.canOpenBoost()) {
                activity.startActivity(
                        new Intent(activity, BoostActivity.class));
                // Returning here keeps result unassigned and skips the show() call that serves
                // only the toast branches.
                return;
            } else {
                result = StyledToast.make(activity.getApplicationContext(),
                        R.string.char_dexp, activity.getDrawable(R.drawable.ic_tips_and_updates_white_24dp),
                        R.color.c_1873ee, 1500, false, true);
            }
        } else {
            result = Toast.makeText(activity.getApplicationContext(), activity.getText(R.string.no_permission), Toast.LENGTH_SHORT);
        }

        result.show();
    }
}
