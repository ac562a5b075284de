/*
 * Adapts a TextSequence to Iterable for for-each loops; every iterator call makes a new
 * TextSequenceIterator over the same source.
 */
package app.sequences;

import app.markers.MappedMarker;
import app.text.TextSequence;
import app.text.TextSequenceIterator;

import java.util.Iterator;

public final class IterableWrapper implements Iterable<Object>, MappedMarker {
    public final TextSequence source;

    public IterableWrapper(TextSequence source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return new TextSequenceIterator(source);
    }
}
