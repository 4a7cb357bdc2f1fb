/*
 * Drives a PermissionRequest from start to end. While permissions are missing, request() starts
 * PermissionActivity and reports nothing. The activity asks for exactly the requested permissions
 * and reports the ones still denied through onDenied once the result arrives, then finishes. Once
 * every permission is granted, request() calls onGranted at once and starts no activity.
 */
package support.permission.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import helper.permission.callback.PermissionCallback;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    @Test
    public void missingPermissionsAreAskedForAndWhatStaysDeniedIsReported() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> result = new ArrayList<>();
        // The builder's listener and permissions are set straight on its fields before request()
        // is called.
        PermissionRequest.Builder request = PermissionRequest.with(app);
        request.listener = new PermissionCallback() {
            @Override
            public void onGranted() {
                result.add("granted");
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                result.addAll(deniedPermission);
            }
        };
        request.permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        request.request();
        // Nothing is reported before the activity has an answer.
        assertTrue(result.isEmpty());

        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, asked).setup().get();
        // The activity requests the same permissions, in the same order, as the builder holds.
        assertEquals(Arrays.asList(request.permissions),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        // READ is granted in the shadow and the result reports WRITE denied and READ granted, so
        // only WRITE reaches onDenied.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, request.permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), result);
        assertTrue(activity.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        result.clear();
        shadowOf(app).clearNextStartedActivities();
        // The same builder is used again. With both permissions now granted, it reports granted
        // directly and starts no activity.
        request.request();
        assertEquals(Arrays.asList("granted"), result);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
