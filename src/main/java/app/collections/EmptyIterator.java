/*
 * An iterator over nothing, shared by every caller; Kotlin sees it as read-only.
 */
package app.collections;

import app.markers.MappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator with no elements.
 */
public final class EmptyIterator implements Iterator<Object>, MappedMarker {

    /**
     * One instance serves everywhere, since the iterator holds no state.
     */
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
