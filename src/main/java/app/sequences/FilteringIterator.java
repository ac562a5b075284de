/*
 * Lazily yields the source elements for which the sequence's predicate returns false; with
 * NullCheck as the predicate, nulls are dropped. State -1 means no look-ahead has been done yet.
 * hasNext and next share one look-ahead, so repeated hasNext calls consume nothing extra.
 */
package app.sequences;

import app.markers.MappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, MappedMarker {
    public final FilteringSequence sequence;
    public final Iterator sourceIterator;
    public int state;
    public Object nextItem;

    public FilteringIterator(FilteringSequence sequence) {
        this.sequence = sequence;
        this.sourceIterator = new SourceSequenceIterator(sequence.source);
        // Starting at -1 makes the first hasNext or next pull from the source.
        this.state = -1;
    }

    // Skips elements the predicate accepts; state 1 means nextItem is ready, 0 means the source is exhausted.
    public final void advance() {
        while (sourceIterator.hasNext()) {
            Object item = sourceIterator.next();
            NullCheck pred = sequence.predicate;
            if (!(Boolean) pred.apply(item)) {
                nextItem = item;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            advance();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (state == -1) {
            advance();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        nextItem = null;
        // Going back to -1 makes the following call pull a fresh element instead of returning this
        // one again.
        state = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
