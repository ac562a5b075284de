/*
 * A FragmentHolder subtype that only forwards its target fragment and string.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentRestore extends FragmentHolder {

    public FragmentRestore(Fragment target, String str) {
        super(target, str);
    }
}
