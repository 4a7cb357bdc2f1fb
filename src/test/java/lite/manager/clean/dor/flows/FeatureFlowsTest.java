/*
 * Runs the battery saver, CPU cooler and boost screens on a frame-by-frame clock and checks each
 * flow's timing. While a flow runs, back is refused with the ad_disabled toast; the result screen
 * comes up once; each flow ends on PromoteFragment with AppConfig reporting the feature as no
 * longer openable. installApps fills both the package manager and AppConfig.appList, the list the
 * screens read. find, showsText and assertBackRefused are shared lookups and checks on the
 * activity's fragments, views and toasts.
 */
package lite.manager.clean.dor.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cleaner.lite.tools.home.util.SizeFormatter;
import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseActivity;
import lite.manager.clean.dor.battery.BatteryActivity;
import lite.manager.clean.dor.boost.BoostActivity;
import lite.manager.clean.dor.boost.BoostResultFragment;
import lite.manager.clean.dor.cpu.CpuActivity;
import lite.manager.clean.dor.cpu.CpuResultFragment;
import lite.manager.clean.dor.promote.PromoteFragment;
import melbevo.pusaghblic.melbevo.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class FeatureFlowsTest {

    /** Frames follow the clock, so the animations take their real time. */
    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
    }

    /** Installs launchable apps with these labels and lists them as the home screen's loader would. */
    private static void installApps(String... labels) {
        List<String> names = new ArrayList<>();
        for (String label : labels) {
            PackageInfo info = new PackageInfo();
            // The package name is the label in lower case, so Alpha becomes com.example.alpha.
            info.packageName = "com.example." + label.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = label;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            names.add(info.packageName);
        }
        // A static that stays set after the test, so the no-app test sets its own empty list.
        AppConfig.appList = names;
    }

    /** Lets millis pass frame by frame. */
    private static void idle(long millis) {
        // Steps of 16 ms with a shorter last step: 1400 ms is 87 full steps and one step of 8 ms.
        for (long t = 0; t < millis; t += 16) {
            ShadowLooper.idleMainLooper(Math.min(16, millis - t), TimeUnit.MILLISECONDS);
        }
        // Then runs whatever is due at the final time; idle(0) does only this.
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Fragment> T find(BaseActivity activity, Class<T> type) {
        // Searches only the fragments of the activity's own manager, not child fragments, and
        // returns the first of the type, or null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static boolean showsText(View view, String part) {
        // Depth-first substring search over every TextView, visible or not.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void assertBackRefused(BaseActivity activity) {
        // Counted first, so the check needs a new toast and not one left from earlier.
        int toasts = ShadowToast.shownToastCount();
        activity.onBackPressed();
        idle(0);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.ad_disabled), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void batterySaverAnimatesOverTheListedAppsThenPromotesTheExtendedTime() {
        installApps("Alpha", "Beta", "Gamma");
        BatteryActivity activity = Robolectric.buildActivity(BatteryActivity.class).setup().get();
        assertBackRefused(activity);

        // The bar is read after 3100 ms; the timing in the next comment counts from here.
        idle(3100);
        ProgressBar bar = activity.findViewById(R.id.progressBar);
        // 500 ms delay, then 600 ms for each of the three apps.
        idle(500 + 900);
        // 900 ms into the 1800 ms of app animation is half, about 50; the range from 20 to 80
        // leaves room for the bar's exact curve.
        assertTrue(bar.getProgress() > 20 && bar.getProgress() < 80);
        // No promote screen while the animation runs.
        assertNull(find(activity, PromoteFragment.class));
        assertBackRefused(activity);

        // 1100 ms more reach 2000 ms past the delay, 200 ms beyond the end of the third app.
        idle(1100);
        assertEquals(100, bar.getProgress());
        assertTrue(showsText(find(activity, PromoteFragment.class).getView(), "extended by 12"));
        // Once the flow has run, AppConfig reports the battery saver as not openable.
        assertFalse(AppConfig.canOpenBatterySaver());
        // Back is no longer refused on the promote screen and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cpuCoolerReachesFullThenSpinsAndOpensEachScreenOnce() {
        CpuActivity activity = Robolectric.buildActivity(CpuActivity.class).setup().get();
        final List<Fragment> created = new ArrayList<>();
        // Records every fragment created on this manager; false leaves child managers out, so only
        // top-level screens are counted.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                        created.add(f);
                    }
                }, false);
        TextView percent = activity.findViewById(R.id.percent);
        assertBackRefused(activity);

        // Both loops end their round together after the count is full; one result opens.
        idle(3200);
        // The count is full by 3200 ms.
        assertEquals("100%", percent.getText().toString());
        // Only one fragment, so the result screen was not opened twice.
        assertEquals(1, created.size());
        CpuResultFragment result = (CpuResultFragment) created.get(0);
        // The result's icon spins with a RotateAnimation.
        assertTrue(result.getView().findViewById(R.id.icon).getAnimation() instanceof RotateAnimation);
        assertBackRefused(activity);

        // 3100 ms later the promote screen is the second fragment created.
        idle(3100);
        assertEquals(2, created.size());
        assertTrue(created.get(1) instanceof PromoteFragment);
        assertFalse(AppConfig.canOpenCpuCooler());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void boostPassesTheAppNamesCountsTheFreedSizeDownAndPromotesIt() {
        installApps("Alpha", "Beta", "Gamma");
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.app_name);
        List<String> seen = new ArrayList<>();
        // Samples the name every 100 ms for 2500 ms and keeps each new one in first-seen order, so
        // the list shows the order in which the names appeared.
        for (int i = 0; i < 25; i++) {
            if (!seen.contains(name.getText().toString())) {
                seen.add(name.getText().toString());
            }
            idle(100);
        }
        // Each listed app shows once, in appList order.
        assertEquals(List.of("Alpha", "Beta", "Gamma"), seen);
        assertBackRefused(activity);

        BoostResultFragment result = find(activity, BoostResultFragment.class);
        TextView count = result.getView().findViewById(R.id.count);
        // The full freed size, which the promote text must repeat at the end.
        String full = SizeFormatter.format(result.size);
        // 2000 ms in, the count is between full and zero.
        idle(2000);
        assertNotEquals(full, count.getText().toString());
        assertNotEquals(SizeFormatter.format(0), count.getText().toString());
        // At 4500 ms the count has reached zero and the promote screen is shown.
        idle(2500);
        assertEquals(SizeFormatter.format(0), count.getText().toString());
        PromoteFragment promote = find(activity, PromoteFragment.class);
        assertTrue(showsText(promote.getView(), full));
        assertFalse(AppConfig.canOpenBoost());

        int toasts = ShadowToast.shownToastCount();
        // Here back removes the promote page and shows no toast.
        activity.onBackPressed();
        idle(0);
        assertFalse(promote.isAdded());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void boostWithNoListedAppShowsNoneAndStillEndsOnThePromoteScreen() {
        // An empty list, so there is no app to show.
        AppConfig.appList = new ArrayList<>();
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        // INVISIBLE rather than GONE, so the item keeps its space.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.app_item).getVisibility());
        // 5300 ms in all, summed as written, are enough to reach the promote screen.
        idle(800 + 4000 + 300 + 200);
        assertTrue(find(activity, PromoteFragment.class).isAdded());
        // The back lock is released again at the end.
        assertFalse(activity.isBackLocked());
    }

    @Test
    public void boostLeftMidwayShowsNoFurtherApp() {
        installApps("Alpha", "Beta", "Gamma");
        ActivityController<BoostActivity> controller = Robolectric.buildActivity(BoostActivity.class).setup();
        TextView name = controller.get().findViewById(R.id.app_name);
        // 400 ms in, the first name is showing.
        idle(400);
        controller.pause().stop().destroy();
        idle(3000);
        // 3000 ms after destroy the detached view still shows Alpha, so no later app was posted to
        // it.
        assertEquals("Alpha", name.getText().toString());
    }
}
