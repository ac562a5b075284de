/*
 * A stateless singleton sequence whose iterator is always the shared empty iterator.
 */
package app.sequences;

import app.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements Sequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
