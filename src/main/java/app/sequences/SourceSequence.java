package app.sequences;

/**
 * Sequence over the items of an Iterable; each SourceSequenceIterator walks them afresh.
 */
public final class SourceSequence {
    public final Iterable<?> items;

    public SourceSequence(Iterable<?> items) {
        // The Iterable is kept, not copied, so its later changes show in iterators made
        // afterwards.
        this.items = items;
    }
}
