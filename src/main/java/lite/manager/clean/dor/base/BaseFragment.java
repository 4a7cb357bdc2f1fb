/*
 * Base for fragments that keeps the inflated root view and the host activity, cast to BaseActivity
 * in onCreate, for subclasses to use.
 */
package lite.manager.clean.dor.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragment;

abstract public class BaseFragment extends SupportFragment {
    public View rootView;

    public BaseActivity activity;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not a BaseActivity.
        activity = ((BaseActivity) getActivity());
    }
}
