/*
 * Shows the system dialog for the request parked in PermissionRequest.pending, then reports
 * granted or denied to that request's listener and finishes.
 */
package support.permission.request;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import java.util.List;

/** A transparent screen that asks for the pending request's permissions and reports the answer. */
public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionRequest.Builder request = PermissionRequest.pending;
        // There is no pending request, for example after it was already reported, so there is
        // nothing to ask.
        if (request == null) {
            finish();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(request.permissions, 1);
        } else {
            // Below M, runtime permissions are granted at install, so the result is reported at
            // once.
            report(request);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest.Builder request = PermissionRequest.pending;
        if (request != null) {
            report(request);
        }
    }

    private void report(PermissionRequest.Builder request) {
        // Cleared before the listener runs, so a new request started from the callback stays
        // pending.
        PermissionRequest.pending = null;
        // Every permission is checked again rather than read from grantResults.
        List<String> denied = PermissionRequest.denied(this, request.permissions);
        if (denied.isEmpty()) {
            request.listener.onGranted();
        } else {
            request.listener.onDenied(denied);
        }
        finish();
    }
}
