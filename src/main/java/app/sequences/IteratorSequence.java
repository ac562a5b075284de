/*
 * Returns the same wrapped iterator on every call, so its elements can be consumed only once in
 * total.
 */
package app.sequences;

import java.util.Iterator;

public final class IteratorSequence implements Sequence<Object> {
    public final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<Object> iterator() {
        return iterator;
    }
}
