/*
 * Walks a SourceSequence's items by forwarding each call to one iterator taken from them at
 * construction; Kotlin sees it as read-only.
 */
package app.sequences;

import app.markers.MappedMarker;

import java.util.Iterator;

/**
 * Read-only iterator over a SourceSequence's items.
 */
public final class SourceSequenceIterator implements Iterator<Object>, MappedMarker {
    public final Iterator<?> items;

    public SourceSequenceIterator(SourceSequence sequence) {
        // Each new instance asks the items for a fresh iterator, so it starts again at the first
        // item.
        this.items = sequence.items.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
