package app.fragment;

import androidx.fragment.app.i_2;

/**
 * Holder for target and str, passed unchanged to FragmentHolder.
 */
public final class FragmentAttach extends FragmentHolder {

    public FragmentAttach(i_2 target, String str) {
        super(target, str);
    }
}
