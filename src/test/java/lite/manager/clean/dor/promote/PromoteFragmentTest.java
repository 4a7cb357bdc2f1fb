/*
 * Builds a bare BaseActivity, loads a PromoteFragment made with a title and content into a
 * generated container, and idles the main looper so the fragment's view and ad are in place. It
 * checks both texts and that the promote ad's root view is visible with the filled ad name.
 */
package lite.manager.clean.dor.promote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.helper.lib.AdViewIds;
import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class PromoteFragmentTest {

    @Test
    public void showsTitleAndContentAndRendersThePromoteAd() {
        // NativeAd.fill is a static field, so this array also stays set for later tests in the
        // same run. Its first entry is expected back as the ad name in tv_name.
        NativeAd.fill = new String[]{"Acme", "Body", "Install", null, null};
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        PromoteFragment fragment = PromoteFragment.newInstance("All done", "Freed 12 MB");
        activity.loadRootFragment(container.getId(), fragment);
        // Runs the pending fragment transaction and posted work, so getView() and adContainer are
        // ready to read.
        shadowOf(Looper.getMainLooper()).idle();

        View root = fragment.getView();
        assertEquals("All done", ((TextView) root.findViewById(R.id.promote_title)).getText().toString());
        assertEquals("Freed 12 MB", ((TextView) root.findViewById(R.id.promote_content)).getText().toString());
        assertEquals(View.VISIBLE, fragment.adContainer.findViewById(AdViewIds.adMobRootView).getVisibility());
        assertEquals("Acme", ((TextView) fragment.adContainer.findViewById(AdViewIds.tv_name)).getText().toString());
    }
}
