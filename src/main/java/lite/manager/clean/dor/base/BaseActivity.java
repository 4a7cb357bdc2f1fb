package lite.manager.clean.dor.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import me.yokeyword.fragmentation.SupportActivity;

import ads.mediation.core.manager.AdListener;
import ads.mediation.core.manager.AdManager;

import lite.manager.clean.dor.R;
import support.kit.base.listener.RateOkClickListener;

/**
 * Base for screens that can lock back navigation while a task runs. The lock is the backLocked
 * flag.
 */
public class BaseActivity extends SupportActivity {
    public AdManager adManager;
    
    public boolean backLocked;

    public ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /** Hook for a screen's data, run when the screen is created. */
    public void initData() {
    }

    /** The plain rate prompt: rate opens the store page, later closes it. */
    public void showRatePrompt() {
        new AlertDialog.Builder(this)
                .setMessage(String.format(getString(R.string.rate_des), getString(R.string.app_name_a)))
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RateOkClickListener.openStorePage(BaseActivity.this);
                    }
                })
                .setNegativeButton(R.string.rate_later, null)
                .show();
    }

    public boolean isBackLocked() {
        return backLocked;
    }
    
    /**
     * The listener callbacks are empty, so an ad loading, closing or failing never changes the
     * back-navigation flag.
     */
    public void initAds() {
        adManager = new AdManager(this,"YOUR_FACEBOOK_PLACEMENT_ID",
                "YOUR_ADMOB_AD_UNIT_ID",
                "YOUR_INMOBI_PLACEMENT_ID",
                new AdListener() {
                    @Override
                    public void onAdLoaded(String s) {
                        
                    }
                    
                    @Override
                    public void onAdClosed(String s) {
                        
                    }
                    
                    @Override
                    public void onAdFailed(String s) {
                        
                    }
                });
        adManager.setNetworkOrder(new String[]{"INMOBI", "ADMOB", "FACEBOOK"});
    }

    // Back navigation; blocked with a toast while the flag is set.
    @Override public void onBackPressedSupport() {
        if (!isBackLocked()) {
            super.onBackPressedSupport();
        } else {
            Toast.makeText(this, getText(R.string.ad_disabled), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The toolbar's navigation click goes through onBackPressedSupport(), so the flag also blocks the back
     * arrow. Home and up start disabled, and subclasses turn them on after this call.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    public void setBackLocked(boolean backLocked) {
        this.backLocked = backLocked;
    }
}
