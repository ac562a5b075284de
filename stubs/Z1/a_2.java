// Stand-in for the interface the bindings implement as Z1.a_2: it is
// androidx.viewbinding.ViewBinding (getRoot), taken over unchanged.
package Z1;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
}
