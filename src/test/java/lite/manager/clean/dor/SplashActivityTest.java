/*
 * Drives the launcher's splash screen on a prepared device and moves the clock in 100 ms steps.
 * With no ad the splash opens MainActivity between 3000 and 3600 ms; with an ad it holds on the ad
 * panel until Continue is pressed; leaving it stops the countdown. Ad, app-list and frame state
 * live in statics, so freshState resets them around every test, and launch reuses StartApp's
 * device setup.
 */
package lite.manager.clean.dor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.concurrent.TimeUnit;

import ads.helper.lib.nativead.AdRegistry;
import cleaner.lite.tools.home.apps.scan.InstalledApps;
import lite.manager.clean.dor.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, because these statics outlive the test instance and
     * would leak into the next test or class.
     */
    @Before
    @After
    public void freshState() {
        // Frames follow the clock; the home screen's bounce, which restarts itself, would else
        // run the clock on without end.
        ShadowChoreographer.setPaused(true);
        AdRegistry.pendingAds.clear();
        // A null fill means no ad arrives, which is the case the first and third tests expect.
        NativeAd.fill = null;
        InstalledApps.packages.clear();
        InstalledApps.packageNames.clear();
    }

    private ActivityController<SplashActivity> launch() {
        StartApp.setUpDevice(app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Starts from the manifest's launch intent, so the test fails if another activity becomes
        // the launcher.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    private void runFor(long millis) {
        // In steps, so that each step draws the frames the animations ask for.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theStartReachesHomeWithItsFourTilesWithinTheSplashTime() {
        SplashActivity splash = launch().get();
        runFor(3000);
        // Nothing has started by 3000 ms, and by 3600 ms the percentage is full and home has
        // started, so the splash ends inside that window.
        assertNull(shadowOf(splash).getNextStartedActivity());
        runFor(600);
        assertEquals("100%", ((TextView) splash.findViewById(R.id.splash_percent)).getText().toString());
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Builds home from the very intent the splash started, extras included.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        int[] tiles = {R.id.main_junk, R.id.main_cpu, R.id.main_memory, R.id.main_battery};
        String[] labels = {"Junk Clean", "CPU Cooler", "Phone Boost", "Battery Saver"};
        for (int i = 0; i < tiles.length; i++) {
            TextView label = main.findViewById(tiles[i]).findViewById(R.id.view_label);
            assertEquals(labels[i], label.getText().toString());
        }
    }

    @Test
    public void aDeliveredSplashAdShowsWithTheContinueButtonWhichOpensHome() {
        // A non-null fill delivers an ad; of these strings only the first is checked, in tv_name.
        NativeAd.fill = new String[]{"Advertiser", "Body", "Install", "Social", "Sponsored"};
        SplashActivity splash = launch().get();
        runFor(3600);

        // With the ad shown, 3600 ms pass without home, so the ad holds the splash until the
        // button is pressed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_ad_panel).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_progress_panel).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.adMobRootView).getVisibility());
        assertEquals("Advertiser", ((TextView) splash.findViewById(R.id.tv_name)).getText().toString());

        splash.findViewById(R.id.splash_continue).performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLeftSplashWaitsForTheUsersReturnAndOneLeftByBackOpensNoHome() {
        ActivityController<SplashActivity> controller = launch();
        runFor(1000);
        // The splash is left after 1000 ms.
        controller.pause().stop();
        runFor(5000);
        // 5000 ms in the background start nothing, though that is longer than the whole splash
        // time.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart().start().resume();
        // 2600 ms after the return are enough, and with the 1000 ms before leaving that makes the
        // 3600 ms the first test allows.
        runFor(2600);
        Intent home = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // A second splash in the same test; freshState doesn't run between, so the statics carry
        // over from the first run.
        controller = launch();
        runFor(1000);
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        runFor(3000);
        // Back followed by destroy: 3000 ms later the closed splash has started no home.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
