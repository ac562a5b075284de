// Stand-in for the view-binding lookup the bindings call as C3.P_2.e(id, root): it is
// androidx.viewbinding.ViewBindings.findChildViewById(root, id) and hands on to it.
package C3;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class P_2 {
    private P_2() {}

    /** The child of root (or its subtree) with this id, or null. */
    public static View e(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
