/*
 * Hosts the junk-clean screen. It sets up a toolbar with an up button, then loads either a
 * JunkScanFragment or a JunkResultFragment into R.id.content, depending on
 * AppConfig.shouldShowScan(). Back presses are refused with a long toast while the host's back
 * lock is set, and JunkScanFragment sets that lock in its own onCreate.
 */
package lite.manager.clean.dor.junk;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import melbevo.pusaghblic.melbevo.AppConfig;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseActivity;
import lite.manager.clean.dor.base.BaseFragment;

public class JunkActivity extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.junk_clean);
        setupToolbar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        BaseFragment fragment;
        if (AppConfig.shouldShowScan()) {
            fragment = new JunkScanFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            args.putString("param2", "");
            fragment.setArguments(args);
        } else {
            // Skipping the scan, the result fragment gets an empty title and a fixed size, which
            // it uses as the starting value of its countdown.
            fragment = JunkResultFragment.newInstance("", 543245);
        }

        loadRootFragment(R.id.content, fragment);

    }

    @Override
    public void onBackPressedSupport() {
        // isBackLocked reflects setBackLocked, which JunkScanFragment turns on in onCreate, so
        // leaving during a scan shows cannot_stop_while_scan instead of popping the screen.
        if (isBackLocked()) {
            Toast.makeText(getApplicationContext(), getText(R.string.cannot_stop_while_scan), Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressedSupport();
        }
    }
}
