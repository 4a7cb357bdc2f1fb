/*
 * onDenied receives the names of the permissions that were refused.
 */
package helper.permission.callback;

import java.util.List;

/** The result of a runtime permission request. */
public interface PermissionCallback {
    void onGranted();

    void onDenied(List<String> deniedPermission);
}
