/*
 * Walks a TextSequence's chars one at a time from index 0, handing each out boxed as an Object.
 */
package app.text;

import app.markers.MappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Gives the chars of a TextSequence in order.
 */
public final class TextSequenceIterator implements Iterator<Object>, MappedMarker {
    public final TextSequence text;
    /**
     * Starts at 0 and counts the chars handed out so far.
     */
    public int index;

    public TextSequenceIterator(TextSequence text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        // The length is read again on every call, so text that changes length moves where the walk
        // stops.
        return index < text.length();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return text.charAt(index++);
    }
}
