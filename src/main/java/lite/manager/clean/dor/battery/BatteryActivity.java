/*
 * Hosts the battery flow: it sets up the toolbar with a back arrow and loads BatteryScanFragment,
 * with two empty arguments, as the root fragment in the container.
 */
package lite.manager.clean.dor.battery;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseActivity;

public class BatteryActivity extends BaseActivity {

  public Toolbar toolbar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_battery);
    toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.title_battery);
    setupToolbar(toolbar);
    // setupToolbar left home and up disabled, so they are turned on here; the arrow's click still
    // passes through the back lock.
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    BatteryScanFragment batteryScanFragment = new BatteryScanFragment();
    Bundle bundle = new Bundle();
    bundle.putString("param1", "");
    bundle.putString("param2", "");
    batteryScanFragment.setArguments(bundle);
    loadRootFragment(R.id.container, batteryScanFragment);
  }
}
