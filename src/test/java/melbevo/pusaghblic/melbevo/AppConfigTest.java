/*
 * Tests AppConfig's time gates and its preference wrappers. Each gate compares a saved last-job
 * time with GATE_INTERVAL, and shouldShowScan compares the last clean with SCAN_INTERVAL. Every
 * gate is open at the start of a test because its preferences hold no times yet.
 */
package melbevo.pusaghblic.melbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Saves the current time minus agoMillis: 0 means the job has just finished, and an interval
     * plus 1 ms means it has just left that interval.
     */
    private void finished(String key, long agoMillis) {
        AppConfig.saveLong(context, key, System.currentTimeMillis() - agoMillis);
    }

    @Test
    public void eachGateRefusesOnlyRightAfterItsOwnJob() {
        assertTrue(AppConfig.canOpenJunk());
        assertTrue(AppConfig.canOpenBoost());
        assertTrue(AppConfig.canOpenCpuCooler());
        assertTrue(AppConfig.canOpenBatterySaver());

        // Finishing a boost closes only the boost gate; the other three stay open.
        finished("EXTRA_KEY_LAST_BOOST_TIME", 0);
        assertFalse(AppConfig.canOpenBoost());
        assertTrue(AppConfig.canOpenJunk());
        assertTrue(AppConfig.canOpenCpuCooler());
        assertTrue(AppConfig.canOpenBatterySaver());

        finished("EXTRA_KEY_LAST_CPU_TIME", 0);
        finished("EXTRA_KEY_LAST_BATTERY_TIME", 0);
        finished("EXTRA_KEY_LAST_CLEANED_TIME", 0);
        assertFalse(AppConfig.canOpenCpuCooler());
        assertFalse(AppConfig.canOpenBatterySaver());
        assertFalse(AppConfig.canOpenJunk());

        // One millisecond past GATE_INTERVAL, the boost gate opens again.
        finished("EXTRA_KEY_LAST_BOOST_TIME", AppConfig.GATE_INTERVAL + 1);
        assertTrue(AppConfig.canOpenBoost());
    }

    @Test
    public void junkScanIsSkippedForTheLongerIntervalAfterAClean() {
        assertTrue(AppConfig.shouldShowScan());

        // Just past GATE_INTERVAL the junk gate is open again, yet the scan is still skipped until
        // SCAN_INTERVAL has also passed.
        finished("EXTRA_KEY_LAST_CLEANED_TIME", AppConfig.GATE_INTERVAL + 1);
        assertTrue(AppConfig.canOpenJunk());
        assertFalse(AppConfig.shouldShowScan());

        finished("EXTRA_KEY_LAST_CLEANED_TIME", AppConfig.SCAN_INTERVAL + 1);
        assertTrue(AppConfig.shouldShowScan());
    }

    @Test
    public void settingsRoundTrip() {
        assertEquals(7, AppConfig.getInt("count", 7));
        AppConfig.putInt("count", 3);
        assertEquals(3, AppConfig.getInt("count", 7));

        AppConfig.saveLong(context, "when", 42L);
        assertEquals(42L, AppConfig.getLong("when", 0L));

        // With no stored value, rate_us_th counts as enabled. Writing false straight through
        // prefs() shows that isEnabled and getBoolean read those same preferences.
        assertTrue(AppConfig.isEnabled("rate_us_th"));
        AppConfig.prefs().edit().putBoolean("rate_us_th", false).apply();
        assertFalse(AppConfig.isEnabled("rate_us_th"));
        assertFalse(AppConfig.getBoolean("rate_us_th", true));
    }
}
