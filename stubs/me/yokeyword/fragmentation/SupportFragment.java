/*
 * Stand-in for the Fragmentation library's SupportFragment (me.yokeyword.fragmentation), with
 * only the members this app calls. Not the library's code.
 */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SupportFragment extends Fragment {

    public SupportFragment() {
    }

    /** Starts another fragment above this one, in the same container, on the back stack. */
    public void start(SupportFragment to) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        fm.beginTransaction()
                .add(getId(), to, to.getClass().getName())
                .hide(this)
                .addToBackStack(to.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** Puts another fragment in this one's place. */
    public void replaceFragment(SupportFragment to) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        fm.beginTransaction()
                .replace(getId(), to, to.getClass().getName())
                .commitAllowingStateLoss();
    }
}
