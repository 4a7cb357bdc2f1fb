/*
 * Sets the layout and the titled toolbar, turns on the up arrow, and loads CpuScanFragment into
 * the container as the root fragment with empty param1 and param2.
 */
package lite.manager.clean.dor.cpu;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseActivity;

public class CpuActivity extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_cpu);
        setupToolbar(toolbar);
        // This must come after setupToolbar, which turns home and up off.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CpuScanFragment cpuScanFragment = new CpuScanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", "");
        bundle.putString("param2", "");
        cpuScanFragment.setArguments(bundle);
        // The root fragment is the first in the container; later screens replace it through the
        // fragment's own replaceFragment.
        loadRootFragment(R.id.container, cpuScanFragment);
    }
}
