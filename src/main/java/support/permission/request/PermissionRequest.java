/*
 * Asks for runtime permissions. Builder.request() calls onGranted at once when nothing is missing.
 * Otherwise it parks itself in the static pending field and starts PermissionActivity, which asks
 * and reports to the same listener. Only one request can be pending, and a later call replaces an
 * earlier one.
 */
package support.permission.request;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import helper.permission.callback.PermissionCallback;

/**
 * Asks for runtime permissions: grants at once when all are held, else asks through
 * PermissionActivity, which reports back here.
 */
public class PermissionRequest {
    /** The request PermissionActivity is asking for. */
    public static Builder pending;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        /**
         * listener and permissions must be set before request(); an empty permissions array counts
         * as all granted.
         */
        public PermissionCallback listener;
        public String[] permissions;

        public Builder(Context context) {
            this.context = context;
        }

        public void request() {
            if (denied(context, permissions).isEmpty()) {
                listener.onGranted();
                return;
            }
            pending = this;
            Intent intent = new Intent(context, PermissionActivity.class);
            // The flag is needed because context may be a non-Activity context, such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns the missing permissions in input order, with duplicates kept; an empty list means
     * all are granted.
     */
    public static List<String> denied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
