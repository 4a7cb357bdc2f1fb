/*
 * Runs the whole app start under Robolectric and reports where it ends up. It finds the launcher
 * activity by query, opens it, and keeps opening each activity the current screen starts inside
 * the app's own package. It then prints the visible texts of the last screen and writes a PNG of
 * its decor view. Each screen gets four seconds of stepped clock before its started intent is
 * read, so timed transitions such as the splash have run out. setUpDevice is public and static
 * because SplashActivityTest calls it to give its runs the same device.
 */
package lite.manager.clean.dor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start with Robolectric as its Android host: boots MainApplication, launches the
 * manifest's launcher activity on a device set up as a user's would be, lets the splash run out,
 * then prints the screen that shows and saves it as target/start.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Frames follow the clock, as on a device.
        ShadowChoreographer.setPaused(true);
        setUpDevice(app);

        // setPackage limits the query to this app, so the launchers that setUpDevice installs for
        // other packages are never picked.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first match; with no launcher activity get(0) throws and the run fails.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Gives the intent an explicit component, which open reads to load the class.
        launch.setClassName(app, launcher.activityInfo.name);
        Activity screen = open(launch);
        // getNextStartedActivity removes the intent it returns, so each round sees the next start.
        // The chain stops at a screen that starts nothing or that starts another package's
        // activity.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null
                && app.getPackageName().equals(next.getComponent().getPackageName()); ) {
            screen = open(next);
        }

        System.out.println("Screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // Sized from the decor view as setup laid it out; createBitmap rejects a zero width or
        // height.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, which is the project root under mvn,
        // where the target folder exists after compiling.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the started class isn't an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets the splash run out and the screen settle, drawing the frames as they come.
        for (int i = 0; i < 40; i++) {
            // 40 steps of 100 ms make 4000 ms, longer than the 3600 ms the splash test allows.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        return activity;
    }

    /** Storage mounted with sizes, a few installed apps, and the permissions a user grants. */
    public static void setUpDevice(Application app) {
        // Mounted storage with StatFs figures, so code that checks or measures external storage
        // finds values.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The three figures are block counts, not bytes: 16,000,000 in total, 4,000,000 free and
        // 4,000,000 available, so a quarter is free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16_000_000, 4_000_000, 4_000_000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Lets any overlay-permission check pass without a settings screen.
        ShadowSettings.setCanDrawOverlays(true);
        // Package name and label for each app to install.
        String[][] apps = {{"com.example.mail", "Mail"}, {"com.example.maps", "Maps"}, {"com.example.music", "Music"}};
        for (String[] entry : apps) {
            PackageInfo info = new PackageInfo();
            info.packageName = entry[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = entry[0];
            // A fixed label, so the app needs no resources to be named.
            info.applicationInfo.nonLocalizedLabel = entry[1];
            ShadowPackageManager pm = shadowOf(app.getPackageManager());
            pm.installPackage(info);
            ComponentName main = new ComponentName(entry[0], entry[0] + ".Main");
            // Each app gets a Main activity with a MAIN/LAUNCHER filter, so launcher queries list
            // it like an app a user installed.
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    private static void printTexts(View view) {
        // Skips invisible or gone views together with their whole subtree, so only what shows is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and each text is printed on its own line, indented by two
        // spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
