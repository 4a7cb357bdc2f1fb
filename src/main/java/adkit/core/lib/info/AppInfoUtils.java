/*
 * Looks up an installed package through the application context's PackageManager and returns its
 * icon as a bitmap or its display label. Both methods catch the not-found case in place of
 * throwing, one returning null and the other the package name.
 */
package adkit.core.lib.info;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import mango.ad.plugin.base.BaseApplication;

/** The icon and name of an installed package. */
public class AppInfoUtils {

    /** The package's icon as a bitmap, or null when the package is not installed. */
    public static Bitmap getAppIcon(String packageName) {
        PackageManager pm = BaseApplication.context.getPackageManager();
        Drawable icon;
        try {
            // A package that is not installed throws NameNotFoundException, which becomes the null
            // result here.
            icon = pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (icon instanceof BitmapDrawable) {
            // A bitmap-backed icon is handed back directly, with nothing drawn.
            return ((BitmapDrawable) icon).getBitmap();
        }
        // Drawables such as vectors can report -1 for no intrinsic size; the floor of 1 keeps
        // createBitmap from getting 0 or a negative size, so -1 gives a 1x1 bitmap.
        int width = Math.max(icon.getIntrinsicWidth(), 1);
        int height = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Bounds must be set before draw, or the drawable paints into an empty rectangle and the
        // bitmap stays blank.
        icon.setBounds(0, 0, width, height);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The package's label, or the package name itself when it is not installed. */
    public static String getAppName(String packageName) {
        PackageManager pm = BaseApplication.context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // The name itself is the fallback, so callers always receive a non-null string when
            // given one.
            return packageName;
        }
    }
}
