/*
 * Opened through open, which works without an activity by starting from the application context.
 * onCreate reads the view type back from the intent and makes the matching fragment the root of
 * the activity's container; Update alone gets the package name, copied into its arguments. Any
 * other view type, including 0 when the extra is missing, finishes the activity at once.
 */
package mango.ad.plugin.activity;

import android.content.Intent;
import android.os.Bundle;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import lite.manager.clean.dor.R;

import mango.ad.plugin.base.BaseApplication;
import mango.ad.plugin.fragment.OptimalFragment;
import mango.ad.plugin.fragment.UninstallFragment;
import mango.ad.plugin.fragment.UpdateFragment;

/** Hosts one pop-up, chosen by the int extra VIEW_TYPE; the pop-up closes it with finish(). */
public class CoreActivity extends SupportActivity {
    public static final String VIEW_TYPE = "VIEW_TYPE";
    public static final String ARG_PACKAGE_NAME = "ARG_PACKAGE_NAME";
    public static final int VIEW_TYPE_OPTIMAL = 102;
    public static final int VIEW_TYPE_UNINSTALL = 103;
    public static final int VIEW_TYPE_UPDATE = 104;

    /** Opens a pop-up from the application, outside any task; packageName is for Update. */
    public static void open(int viewType, String packageName) {
        Intent intent = new Intent(BaseApplication.context, CoreActivity.class);
        // Android requires this flag when an activity is started from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(VIEW_TYPE, viewType);
        // Put for every type; only the Update branch reads it, and it may be null.
        intent.putExtra(ARG_PACKAGE_NAME, packageName);
        BaseApplication.context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core);
        // Returning here keeps a second pop-up from being stacked over the restored one.
        if (savedInstanceState != null) {
            // The fragment manager has put the pop-up back already.
            return;
        }
        SupportFragment popup;
        switch (getIntent().getIntExtra(VIEW_TYPE, 0)) {
            case VIEW_TYPE_OPTIMAL:
                popup = new OptimalFragment();
                break;
            case VIEW_TYPE_UNINSTALL:
                popup = new UninstallFragment();
                break;
            case VIEW_TYPE_UPDATE:
                popup = new UpdateFragment();
                Bundle args = new Bundle();
                args.putString(ARG_PACKAGE_NAME, getIntent().getStringExtra(ARG_PACKAGE_NAME));
                popup.setArguments(args);
                break;
            default:
                finish();
                return;
        }
        loadRootFragment(R.id.core_container, popup);
    }
}
