/*
 * Switches the junk scan screen from scanning to showing results. It reveals the scan layout and
 * wires the clean button to open the result fragment with the scanned total size. It then fills
 * the group list from the fragment's groups and checkable children, hides the size text and
 * progress bar, and unlocks back navigation. The groups and children must already be filled when
 * this runs, because the adapter reads them only here.
 */
package app.feature.scan.callback.junk;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.junk.JunkResultFragment;
import lite.manager.clean.dor.junk.JunkScanFragment;
import lite.manager.clean.dor.junk.adapter.BaseCheckableExpandableRecyclerViewAdapter;
import lite.manager.clean.dor.junk.adapter.JunkResultAdapter;

import app.cleaner.core.junk.engine.model.JunkGroup;
import app.cleaner.core.junk.engine.model.JunkItem;

public class JunkScanFinishRunnable implements Runnable {
    public final JunkScanFragment fragment;

    public JunkScanFinishRunnable(JunkScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        JunkScanFragment.getRootView(fragment).findViewById(R.id.scan_layout).setVisibility(View.VISIBLE);
        Button button = fragment.rootView.findViewById(R.id.clean_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Back stays locked while the clean runs; the junk rotate callbacks unlock it when
                // their promotion screen appears.
                JunkScanFragment.getHostActivity(fragment).setBackLocked(true);
                fragment.activity.initAds();
                // The size is read at click time, so it reflects fragment.totalSize when the user
                // taps, not when this runnable ran.
                final long totalSize = fragment.totalSize;
                final JunkResultFragment resultFragment = new JunkResultFragment();

                Bundle args = new Bundle();
                // The title argument is an empty string, and the scanned size is passed under
                // arg_size.
                args.putString("arg_title", "");
                args.putLong("arg_size", totalSize);
                resultFragment.setArguments(args);

                fragment.replaceFragment(resultFragment);
            }
        });

        // The list uses a vertical linear layout and an adapter built on the same groups list that
        // is added group by group below.
        RecyclerView groupList = fragment.rootView.findViewById(R.id.group_list);
        groupList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        JunkResultAdapter adapter = new JunkResultAdapter(fragment.groups);
        groupList.setAdapter(adapter);
        adapter.setData(fragment.checkableChildren);
        for (JunkGroup group : fragment.groups) {
            adapter.addGroup(group);
        }
        // Both handlers return false for every check change of a group or child.
        adapter.setCheckListener(new BaseCheckableExpandableRecyclerViewAdapter.ItemCheckListener<JunkGroup, JunkItem>() {

            @Override
            public boolean onGroupChecked(final BaseCheckableExpandableRecyclerViewAdapter.ExpandableGroup group, final boolean isChecked) {
                return false;
            }

            @Override
            public boolean onChildChecked(final BaseCheckableExpandableRecyclerViewAdapter.ExpandableGroup group, final Object child, final boolean isChecked) {
                return false;
            }
        });
        fragment.sizeText.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        // Back navigation is unlocked once the results are on screen; tapping clean locks it
        // again.
        fragment.activity.setBackLocked(false);
    }
}
