/*
 * Builds the end screen from two strings in its arguments, then starts loading an ad into a
 * container on it. newInstance must be used to create it, as onViewCreated reads the arguments
 * with no null check. The loader receives a slot name, one id per network and the network names,
 * and PromoteAdCallback receives this fragment, whose adContainer is public.
 */
package lite.manager.clean.dor.promote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lite.manager.clean.dor.R;
import lite.manager.clean.dor.base.BaseFragment;

import mango.ad.plugin.base.BaseApplication;

import ads.helper.lib.nativead.PriorityAdLoader;
import cleaner.lite.tools.home.promote.PromoteAdCallback;

/** The "all done" screen every feature ends on: its title, its content and the "PROMOTE" ad. */
public class PromoteFragment extends BaseFragment {
    public static final String ARG_TITLE = "title";
    public static final String ARG_CONTENT = "content";

    /**
     * Null until onViewCreated runs.
     */
    public ViewGroup adContainer;

    /**
     * Title and content go into the arguments bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static PromoteFragment newInstance(String title, String content) {
        PromoteFragment fragment = new PromoteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the field inherited from BaseFragment.
        rootView = inflater.inflate(R.layout.fragment_promote, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.promote_title)).setText(getArguments().getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.promote_content)).setText(getArguments().getString(ARG_CONTENT));
        // The container is set before the load, as a network may deliver the ad at once.
        adContainer = view.findViewById(R.id.promote_ad_view);
        // The loader gets the application context, which outlives this fragment.
        new PriorityAdLoader(BaseApplication.context, "PROMOTE", "YOUR_FACEBOOK_PLACEMENT_ID", "YOUR_ADMOB_AD_UNIT_ID", "YOUR_INMOBI_PLACEMENT_ID")
            .load(new String[]{"FACEBOOK", "ADMOB", "INMOBI"}, new PromoteAdCallback(this));
    }
}
