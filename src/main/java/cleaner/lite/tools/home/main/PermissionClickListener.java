/*
 * Handles a tap that asks for external storage read and write permissions, but only once the app
 * list has loaded. Before that, it shows a short no_permission toast.
 */
package cleaner.lite.tools.home.main;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.main.MainActivity;

import support.permission.request.PermissionRequest;

public class PermissionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Until PackageLoader has run, no permission request is made.
        if (activity.appsLoaded) {
            PermissionRequest.Builder builder = PermissionRequest.with(activity.getApplicationContext());
            // The result is delivered to the activity's shared permissionListener, which
            // CoreClickListener also uses.
            builder.listener = activity.permissionListener;
            builder.permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            builder.request();
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getText(R.string.no_permission), Toast.LENGTH_SHORT).show();
        }
    }
}
