/*
 * Pairs a source with a predicate; each iterator call builds a new FilteringIterator with its own
 * look-ahead state.
 */
package app.sequences;

import java.util.Iterator;

public final class FilteringSequence<T> implements Sequence<T> {
    public final SourceSequence source;
    public final NullCheck predicate;

    public FilteringSequence(SourceSequence source, NullCheck predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new FilteringIterator(this);
    }
}
