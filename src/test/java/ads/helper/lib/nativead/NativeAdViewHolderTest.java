/*
 * Robolectric tests for NativeAdViewHolder. Each test sets an ad class's static fill array and
 * loads through PriorityAdLoader. It shows the ad into an inflated native_ad_view container from
 * the load callback, then checks which texts and media views end up visible. AdRegistry.pendingAds
 * and the fill arrays are static, so they are cleared around every test.
 */
package ads.helper.lib.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.helper.lib.AdViewIds;
import lite.manager.clean.dor.R;
import melbevo.pusaghblic.mivobex.InMobiNative;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ViewGroup container;

    @Before
    @After
    public void noAdsWaiting() {
        AdRegistry.pendingAds.clear();
        NativeAd.fill = null;
        InMobiNative.fill = null;
    }

    @Before
    public void adContainer() {
        container = new FrameLayout(context);
        LayoutInflater.from(context).inflate(R.layout.native_ad_view, container, true);
    }

    /** Loads like a screen does, showing the ad from onAdLoaded. */
    private void loadAndShow(String key, String network, String inmobiId) {
        // The holder is created inside onAdLoaded, as a screen would, so it looks for the ad only
        // after the loader has kept it.
        PriorityAdLoaderTest.loader(context, key, inmobiId).load(new String[]{network}, new PriorityAdLoaderTest.Results() {
            @Override public void onAdLoaded(String loaded) {
                new NativeAdViewHolder(key, container).show();
            }
        });
    }

    private String text(int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return container.findViewById(id).getVisibility();
    }

    @Test
    public void theDeliveredAdIsShownOnce() {
        // The five texts are given in the order the assertions below read them: name, body, call
        // to action, etc line, sponsor.
        NativeAd.fill = new String[]{"Cleaner Pro", "Frees space fast", "Install", "2M users", "Sponsored"};

        loadAndShow("PROMOTE", "FACEBOOK", "YOUR_INMOBI_PLACEMENT_ID");

        assertEquals(View.VISIBLE, visibility(AdViewIds.adMobRootView));
        assertEquals("Cleaner Pro", text(AdViewIds.tv_name));
        assertEquals("Frees space fast", text(AdViewIds.tv_body));
        assertEquals("Install", text(AdViewIds.tv_call_to_action));
        assertEquals("2M users", text(AdViewIds.tv_etc));
        assertEquals("Sponsored", text(AdViewIds.tv_sponsor));
        assertEquals(View.VISIBLE, visibility(AdViewIds.native_ad_media_facebook));
        assertEquals(View.GONE, visibility(AdViewIds.native_ad_media_adMob));
        assertEquals(1, ((ViewGroup) container.findViewById(AdViewIds.view_ad_choice)).getChildCount());

        PriorityAdLoader loader = PriorityAdLoaderTest.loader(context, "PROMOTE", "YOUR_INMOBI_PLACEMENT_ID");
        // A fresh loader for the same key no longer finds an ad, so showing the ad consumed the
        // kept one.
        assertFalse(loader.isLoaded("PROMOTE"));
        ((TextView) container.findViewById(AdViewIds.tv_name)).setText("seen");
        // A second show with nothing kept must leave the views untouched, which the marker text
        // proves.
        new NativeAdViewHolder("PROMOTE", container).show();
        assertEquals("seen", text(AdViewIds.tv_name));
    }

    @Test
    public void anInMobiAdShowsItsTextsAndHidesWhatItLacks() {
        // There are only four texts and the last is null; the holder must hide the sponsor and etc
        // lines rather than show them empty.
        InMobiNative.fill = new String[]{"Phone Booster", "One tap", "Open", null};

        loadAndShow("UNINSTALL", "INMOBI", "1234");

        assertEquals(View.VISIBLE, visibility(AdViewIds.adMobRootView));
        assertEquals("Phone Booster", text(AdViewIds.tv_name));
        assertEquals("One tap", text(AdViewIds.tv_body));
        assertEquals("Open", text(AdViewIds.tv_call_to_action));
        assertEquals(View.GONE, visibility(AdViewIds.tv_sponsor));
        assertEquals(View.GONE, visibility(AdViewIds.tv_etc));
        // InMobi ads use their own media view, and the Facebook one stays hidden.
        assertEquals(View.VISIBLE, visibility(AdViewIds.native_ad_media_inMobi));
        assertEquals(View.GONE, visibility(AdViewIds.native_ad_media_facebook));
    }
}
