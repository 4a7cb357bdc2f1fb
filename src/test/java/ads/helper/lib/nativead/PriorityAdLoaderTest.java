/*
 * Robolectric tests for PriorityAdLoader. Networks are tried in the given order, the first to
 * deliver is reported once, and its ad is kept per key. When every network fails, a single failure
 * is reported. Static fill arrays on the ad classes decide which network delivers, and they are
 * cleared around each test. Results records what a screen would hear, and loader() is shared with
 * NativeAdViewHolderTest.
 */
package ads.helper.lib.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import melbevo.pusaghblic.melbevo.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PriorityAdLoaderTest {
    static final String[] ALL = {"FACEBOOK", "ADMOB", "INMOBI"};

    /** Records what a screen's callback gets. */
    static class Results implements AdResultCallback {
        final List<String> loaded = new ArrayList<>();
        final List<String> failed = new ArrayList<>();

        @Override public void onAdLoaded(String network) { loaded.add(network); }
        @Override public void onAdFailed(String error) { failed.add(error); }
        @Override public void onAdClicked(String network) { }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    static PriorityAdLoader loader(Context context, String key, String inmobiId) {
        // Only the InMobi id varies between callers, because the tests rely on whether it is
        // numeric.
        return new PriorityAdLoader(context, key, "YOUR_FACEBOOK_PLACEMENT_ID", "YOUR_ADMOB_AD_UNIT_ID", inmobiId);
    }

    @Before
    @After
    public void noAdsWaiting() {
        AdRegistry.pendingAds.clear();
        NativeAd.fill = null;
        AdLoader.fill = null;
    }

    @Test
    public void theFirstNetworkThatDeliversIsReportedAndItsAdKept() {
        // Only the ADMOB fill is set, so FACEBOOK, tried first, fails and ADMOB delivers; INMOBI
        // is never reported.
        AdLoader.fill = new String[]{"Headline", "Body", "Open", "Advertiser"};
        PriorityAdLoader loader = loader(context, "SPLASH", "YOUR_INMOBI_PLACEMENT_ID");
        Results results = new Results();

        loader.load(ALL, results);

        assertEquals(List.of("ADMOB"), results.loaded);
        assertTrue(results.failed.isEmpty());
        assertTrue(loader.isLoaded("SPLASH"));

        // The kept ad answers the next load without asking any network.
        loader.load(ALL, results);
        assertEquals(List.of("ADMOB", "ADMOB"), results.loaded);
        assertTrue(results.failed.isEmpty());
    }

    @Test
    public void whenEveryNetworkFailsTheCallerHearsOnce() {
        // The screens' ids: the InMobi one is no number.
        Results results = new Results();
        PriorityAdLoader loader = loader(context, "UPDATE", "YOUR_INMOBI_PLACEMENT_ID");
        loader.load(ALL, results);
        // Three networks fail, yet the callback hears one failure.
        assertEquals(1, results.failed.size());
        assertTrue(results.loaded.isEmpty());
        assertFalse(loader.isLoaded("UPDATE"));

        // A numeric InMobi id fails through InMobi's listener and the chain goes on.
        results = new Results();
        // INMOBI then FACEBOOK, both without fill: two failures, one report.
        loader(context, "UPDATE", "1234").load(new String[]{"INMOBI", "FACEBOOK"}, results);
        assertEquals(1, results.failed.size());
        assertTrue(results.failed.get(0).startsWith("No fill"));
        assertTrue(results.loaded.isEmpty());
    }

    @Test
    public void aNetworkSwitchedOffInSettingsIsNeverAsked() {
        // commit writes the switch synchronously, so the loader sees it before load runs.
        AppConfig.prefs().edit().putBoolean("facebook_enable", false).commit();
        NativeAd.fill = new String[]{"Advertiser", "Body", "Install", null, null};
        Results results = new Results();

        loader(context, "OPTIMAL", "YOUR_INMOBI_PLACEMENT_ID").load(new String[]{"FACEBOOK", "ADMOB"}, results);

        assertTrue(results.loaded.isEmpty());
        // ADMOB has no fill and FACEBOOK is skipped, so the single error is No fill.
        assertEquals(List.of("No fill"), results.failed);
        // Facebook's fill is still set, which the test reads as Facebook never having been asked.
        assertNotNull("Facebook was asked", NativeAd.fill);
    }
}
