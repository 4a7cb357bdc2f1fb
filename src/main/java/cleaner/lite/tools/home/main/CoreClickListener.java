/*
 * Handles a tap on the core entry of MainActivity. FeatureFlags.showCoreView chooses the route:
 * when true, it starts CoreActivity from the application context with the optimal view type. When
 * false, it asks for the external storage read and write permissions once the app list has loaded,
 * or shows a no_permission toast. The permission result goes to the activity's permissionListener.
 */
package cleaner.lite.tools.home.main;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import base.app.shared.config.FeatureFlags;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.main.MainActivity;

import mango.ad.plugin.activity.CoreActivity;
import mango.ad.plugin.base.BaseApplication;

import support.permission.request.PermissionRequest;

public class CoreClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When the flag is true, appsLoaded is not checked, so CoreActivity can open before
        // PackageLoader has finished.
        if (FeatureFlags.showCoreView) {
            // BaseApplication.instance is used instead of the activity, which is why the NEW_TASK
            // flag below is set.
            Application app = BaseApplication.instance;
            Intent intent = new Intent(app, CoreActivity.class);
            // A new task is needed when starting from an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Passes VIEW_TYPE_OPTIMAL under the CoreActivity.VIEW_TYPE extra key.
            intent.putExtra(CoreActivity.VIEW_TYPE, CoreActivity.VIEW_TYPE_OPTIMAL);
            app.startActivity(intent);
        } else {
            if (activity.appsLoaded) {
                PermissionRequest.Builder builder = PermissionRequest.with(activity.getApplicationContext());
                // PermissionClickListener uses the same activity.permissionListener, so both taps
                // end in one result handler.
                builder.listener = activity.permissionListener;
                builder.permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                builder.request();
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getText(R.string.no_permission), Toast.LENGTH_SHORT).show();
            }

        }
    }
}
