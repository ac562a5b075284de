/*
 * Abstract base class with two hooks: one takes a single element with a continuation frame, the
 * other folds an iterator with an operation.
 */
package app.sequences;

import app.frames.ContinuationFrame;
import app.ops.Operation;

import java.util.Iterator;

public abstract class Accumulator<T> {
    public abstract void accumulate(Object element, ContinuationFrame context);

    public abstract Object fold(Iterator iterator, Operation operation);
}
