/*
 * Builds a bare BaseActivity holding two stacked pages, first as root and second started over it,
 * then presses back with the lock on and off. Locked, back shows the ad_disabled toast and leaves
 * the stack and the activity alone. Unlocked, the first back pops the top page and the next back
 * finishes the activity.
 */
package lite.manager.clean.dor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lite.manager.clean.dor.R;

@RunWith(RobolectricTestRunner.class)
public class BackLockTest {

    /**
     * Public and static so the fragment manager can recreate it through its no-argument
     * constructor.
     */
    public static class Page extends BaseFragment {
    }

    private BaseActivity activity;
    private Page first;
    private Page second;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // A generated id, so loadRootFragment can find the container it is given.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        first = new Page();
        second = new Page();
        activity.loadRootFragment(container.getId(), first);
        // Fragment transactions commit on the main looper, so each idle makes a page added before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
        first.start(second);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lockedBackShowsTheToastAndStays() {
        activity.setBackLocked(true);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.ad_disabled), ShadowToast.getTextOfLatestToast());
        assertTrue(second.isAdded());
        assertFalse(second.isHidden());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unlockedBackPopsTheTopPageThenFinishes() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isAdded());
        // Popping the top page shows the root again.
        assertFalse(first.isHidden());
        assertFalse(activity.isFinishing());

        // With only the root left, back finishes; finish sets isFinishing at once, so no idle is
        // needed.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
