package app.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment and the string that goes with it.
 */
public abstract class FragmentHolder {
    public final Fragment target;
    public final String str;

    /**
     * Both values are kept exactly as given, and neither one is checked for null.
     */
    public FragmentHolder(Fragment target, String str) {
        this.target = target;
        this.str = str;
    }
}
