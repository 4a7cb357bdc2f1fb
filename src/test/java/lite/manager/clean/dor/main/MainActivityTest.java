/*
 * Robolectric tests of the home screen: the storage card, the bounce animation across pause and
 * resume, the tiles that open a job or refuse with a toast, the overlay permission prompt, and the
 * rate dialog on back. Each test builds the activity through open(), or builds it by hand after
 * StartApp.setUpDevice. nextStarted() and toastText() read what the shadow application and
 * ShadowToast recorded. freshState() runs before and after every test, because InstalledApps and
 * FeatureFlags hold static state that would otherwise carry into the next test in the same run.
 */
package lite.manager.clean.dor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import base.app.shared.config.FeatureFlags;
import cleaner.lite.tools.home.apps.scan.InstalledApps;
import lite.manager.clean.dor.R;
import lite.manager.clean.dor.StartApp;
import lite.manager.clean.dor.cpu.CpuActivity;
import lite.manager.clean.dor.junk.JunkActivity;
import mango.ad.plugin.activity.CoreActivity;
import mango.ad.plugin.activity.PermissionPromptActivity;
import melbevo.pusaghblic.melbevo.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs on both sides of each test, so neither this class nor a later one starts with apps or a
     * flag left over from a previous test.
     */
    @Before
    @After
    public void freshState() {
        // Frames follow the clock; the home screen's bounce, which restarts itself, would else
        // run the clock on without end.
        ShadowChoreographer.setPaused(true);
        InstalledApps.packages.clear();
        InstalledApps.packageNames.clear();
        FeatureFlags.showCoreView = false;
    }

    /**
     * Sets up the device before building the activity, then lets the main looper run 10 ms at a
     * time until appsLoaded turns true. The loop is capped at 500 steps, 5 simulated seconds, so a
     * load that never finishes fails the assert instead of hanging.
     */
    private MainActivity open() {
        StartApp.setUpDevice(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 500 && !main.appsLoaded; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(main.appsLoaded);
        return main;
    }

    /**
     * Consumes the next started intent, so each call sees a newer start. It gives null when
     * nothing was started, which lets a test assert that a click opened nothing.
     */
    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Prefers the toast_text view of a toast with a custom layout. It falls back to ShadowToast's
     * plain text when the toast has no view or that view lacks toast_text.
     */
    private String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void storageCardShowsTheUsedPercentage() {
        MainActivity main = open();
        // Ten steps of 100 ms let one more simulated second pass before the card is read.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        // 16,000,000 blocks with 4,000,000 free: three quarters used.
        assertEquals("75%", ((TextView) main.findViewById(R.id.storage_percent)).getText().toString());
        assertEquals(75, ((ProgressBar) main.findViewById(R.id.storage_progress)).getProgress());
        assertEquals(3, AppConfig.appList.size());
    }

    @Test
    public void theBounceStopsWhilePausedAndChainsAgainAfterResume() {
        StartApp.setUpDevice(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The activity is stopped before 3 s pass, so any bounce that was scheduled must not be
        // running afterwards.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertFalse(main.bounceAnimator.isStarted());

        controller.start().resume();
        // Past the first bounce (1 s delay, 800 ms), the next one has started.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(main.bounceAnimator.isStarted());
    }

    @Test
    public void tilesOpenTheirJobsOrRefuseWithTheirToasts() {
        MainActivity main = open();
        // Drops what was started while opening, so nextStarted() sees only the clicks below.
        shadowOf(app).clearNextStartedActivities();

        // With appsLoaded forced false, the CPU tile shows the no_permission toast and starts
        // nothing.
        main.appsLoaded = false;
        main.findViewById(R.id.main_cpu).performClick();
        assertEquals(main.getString(R.string.no_permission), toastText());
        assertEquals(null, nextStarted());

        main.appsLoaded = true;
        main.findViewById(R.id.main_cpu).performClick();
        assertEquals(CpuActivity.class.getName(), nextStarted());

        // Saving the last CPU time as now closes the CPU gate, so the same click now gives the
        // char_des toast.
        AppConfig.saveLong(app, "EXTRA_KEY_LAST_CPU_TIME", System.currentTimeMillis());
        main.findViewById(R.id.main_cpu).performClick();
        assertEquals(main.getString(R.string.char_des), toastText());
        assertEquals(null, nextStarted());

        main.findViewById(R.id.main_junk).performClick();
        assertEquals(JunkActivity.class.getName(), nextStarted());
        AppConfig.saveLong(app, "EXTRA_KEY_LAST_CLEANED_TIME", System.currentTimeMillis());
        main.findViewById(R.id.main_image).performClick();
        assertEquals(main.getString(R.string.junk_recently_cleaned), toastText());

        // With showCoreView set, main_image opens CoreActivity, although the junk time was just
        // saved as now.
        FeatureFlags.showCoreView = true;
        main.findViewById(R.id.main_image).performClick();
        Intent core = shadowOf(app).getNextStartedActivity();
        assertEquals(CoreActivity.class.getName(), core.getComponent().getClassName());
        // The default of 0 makes a missing VIEW_TYPE extra fail this check.
        assertEquals(102, core.getIntExtra("VIEW_TYPE", 0));
    }

    @Test
    public void thePermissionPromptOpensWhenDrawingOverAppsIsNotAllowed() {
        StartApp.setUpDevice(app);
        // With drawing over apps refused, setting up the activity alone starts the permission
        // prompt.
        ShadowSettings.setCanDrawOverlays(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(PermissionPromptActivity.class.getName(), nextStarted());
    }

    @Test
    public void theFirstBackShowsTheRateDialogWhoseCloseDismissesIt() {
        MainActivity main = open();
        // The first back press shows the rate dialog and the activity stays open. Only after the
        // dialog is closed does a second back press finish the activity.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.rate_des);
        assertTrue(text.getText().toString().contains(main.getString(R.string.app_name_a)));
        assertFalse(main.isFinishing());

        dialog.findViewById(R.id.rate_close).performClick();
        assertFalse(dialog.isShowing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
