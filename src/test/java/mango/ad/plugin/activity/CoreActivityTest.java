/*
 * Tests the popups CoreActivity shows. A real removal opens the uninstall popup with a freed size,
 * and only an update opens the update popup, whose bar runs to completion. The optimal popup
 * spawns icons of installed apps and ends on success. broadcast() sends a package intent and idles
 * so the receivers run. install() registers a launchable package in the shadow package manager.
 * open() builds the activity from the started or hand-made intent and returns its core_container.
 */
package mango.ad.plugin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.TimeUnit;

import lite.manager.clean.dor.R;

@RunWith(RobolectricTestRunner.class)
public class CoreActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The data URI is "package:" plus the name, and EXTRA_REPLACING tells an update's broadcasts
     * apart from a first install or a real removal. Idling delivers the broadcast on the main
     * looper before the caller checks what was started.
     */
    private void broadcast(String action, String packageName, boolean replacing) {
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName))
                .putExtra(Intent.EXTRA_REPLACING, replacing));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The label is given through nonLocalizedLabel, which is what the update popup is expected to
     * show. The activity <package>.Main gets a MAIN/LAUNCHER filter, so the package answers
     * queries for launchable apps.
     */
    private void install(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private View open(Intent intent) {
        CoreActivity activity = Robolectric.buildActivity(CoreActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.core_container);
    }

    @Test
    public void packageRemovedOpensTheUninstallPopupWithAFreedSize() {
        // A removal that is not replacing is expected to start CoreActivity with
        // VIEW_TYPE_UNINSTALL. The default of 0 catches a missing extra.
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.gone", false);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CoreActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(CoreActivity.VIEW_TYPE_UNINSTALL, started.getIntExtra(CoreActivity.VIEW_TYPE, 0));

        TextView size = open(started).findViewById(R.id.clean_size);
        // The text must end in ": " and a three-digit number from 150 to 249 followed by M, so
        // "Freed: 187M" matches. The text itself is the failure message.
        assertTrue(size.getText().toString(), size.getText().toString().matches(".*: (1[5-9]|2[0-4])\\dM"));
    }

    @Test
    public void onlyAnUpdateOpensTheUpdatePopupThatNamesThePackageAndRunsItsBar() {
        install("com.example.notes", "Notes");
        // A first install opens nothing; an update sends removed and added (both replacing), then
        // replaced.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.fresh", false);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes", true);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.notes", true);
        broadcast(Intent.ACTION_PACKAGE_REPLACED, "com.example.notes", true);
        // Of the four broadcasts, exactly one activity start is recorded, and the null that
        // follows proves nothing else was opened.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(CoreActivity.VIEW_TYPE_UPDATE, started.getIntExtra(CoreActivity.VIEW_TYPE, 0));

        View popup = open(started);
        assertEquals("Notes", ((TextView) popup.findViewById(R.id.text_appname)).getText().toString());
        // 5.1 s of main-looper time lets the bar reach 100 and the text switch to update_complete.
        ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS);
        assertEquals(100, ((ProgressBar) popup.findViewById(R.id.progressBar)).getProgress());
        assertEquals(app.getString(R.string.update_complete),
                ((TextView) popup.findViewById(R.id.text_update)).getText().toString());
    }

    @Test
    public void optimalPopupSpawnsIconsAndEndsShowingSuccess() throws InterruptedException {
        // Frames follow the clock, so the icons are seen while they live, whatever ran before.
        ShadowChoreographer.setPaused(true);
        // Twelve launchable apps give the popup icons to read and spawn.
        for (int i = 0; i < 12; i++) {
            install("com.example.app" + i, "App " + i);
        }
        Intent intent = new Intent(app, CoreActivity.class).putExtra(CoreActivity.VIEW_TYPE, CoreActivity.VIEW_TYPE_OPTIMAL);
        View popup = open(intent);
        ViewGroup parent = popup.findViewById(R.id.optimal_parent_view);
        View success = popup.findViewById(R.id.optimal_success);
        boolean spawned = false;
        // The icons are read on a background thread, then spawned and animated on the main one.
        for (int i = 0; i < 1000 && success.getVisibility() != View.VISIBLE; i++) {
            // The real sleep gives the background thread time, which idling the main looper does
            // not give. The loop is bounded at 1000 rounds, each 10 ms real and 50 ms simulated.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Records whether the parent ever held more than two children at any poll, since
            // spawned icons may be gone again by the time success shows.
            spawned |= parent.getChildCount() > 2;
        }
        assertTrue(spawned);
        assertEquals(View.VISIBLE, success.getVisibility());
        assertEquals(View.INVISIBLE, popup.findViewById(R.id.optimal_cool).getVisibility());
    }
}
