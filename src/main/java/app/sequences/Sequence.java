/*
 * The minimal contract: anything that can hand out an Iterator over its elements.
 */
package app.sequences;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
