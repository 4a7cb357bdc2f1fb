/*
 * Hosts the boost flow: it sets up the toolbar with a back arrow and loads BoostScanFragment as
 * the root fragment in boost_container.
 */
package lite.manager.clean.dor.boost;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseActivity;

public class BoostActivity extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_boost);
        setupToolbar(toolbar);
        // setupToolbar left home and up disabled, so they are turned on here; the arrow's click
        // still passes through the back lock.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        BoostScanFragment boostScanFragment = new BoostScanFragment();
        Bundle bundle = new Bundle();
        // The scan fragment reads both keys but uses neither value.
        bundle.putString("param1", "");
        bundle.putString("param2", "");
        boostScanFragment.setArguments(bundle);
        loadRootFragment(R.id.boost_container, boostScanFragment);
    }

}
