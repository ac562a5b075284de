/*
 * JUnit tests for lazy sequences and for BufferTranscoder's bit, layout, transcoding and coroutine
 * helpers. Small fakes stand in for the interfaces. Item gives fixed main and cross sizes, the
 * inline LinePolicy records the sizes it is asked to place, and Task records each result it is
 * resumed with.
 */
package app.sequences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.arrange.LinePolicy;
import app.gif.GifImage;
import app.jobs.CoroutineTask;
import app.layout.LayoutResult;
import app.layout.LayoutScope;
import app.layout.MeasurableItem;
import app.layout.PlacedItem;

import com.bumptech.glide.load.resource.SimpleResource;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import org.junit.Test;

public class SequencesTest {

    @Test
    public void filteringKeepsNonNullItemsAndLooksAheadOnce() {
        Iterator<Object> it = new FilteringSequence<>(new SourceSequence(Arrays.asList("a", null, null, "b", null)), new NullCheck()).iterator();
        // Two hasNext calls in a row must not skip an item: the filter looks ahead once and holds
        // that item until next.
        assertTrue(it.hasNext());
        assertTrue(it.hasNext());
        assertEquals("a", it.next());
        assertEquals("b", it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertFalse(EmptySequence.INSTANCE.iterator().hasNext());
        // The wrapped iterator is shared, so a second walk finds nothing left.
        IteratorSequence once = new IteratorSequence(Arrays.asList(1, 2).iterator());
        once.iterator().forEachRemaining(x -> { });
        assertFalse(once.iterator().hasNext());
        // 0x3E0 is 0b11_1110_0000, whose bits from 5 up give 31. 0x7C2 ends in 0b00010, giving 2.
        // Both results match a five-bit field at the given shift.
        assertEquals(31, BufferTranscoder.extractBits(0x3E0, 5));
        assertEquals(2, BufferTranscoder.extractBits(0x7C2, 0));
    }

    /**
     * A placed child whose main and cross sizes the policy below reads back.
     */
    private static final class Item implements PlacedItem {
        final int main;
        final int cross;

        Item(int main, int cross) {
            this.main = main;
            this.cross = cross;
        }
    }

    @Test
    public void flexLineMeasuresEachChildInTheSpaceLeft() {
        List<Long> offered = new ArrayList<>();
        int[] size = new int[2];
        LinePolicy row = new LinePolicy() {
            public long constraints(int mainMin, int mainMax, int crossMax, boolean prioritizing) {
                // Returns mainMax as the constraint, so the offered list records the main space
                // given to each child.
                return mainMax;
            }

            public int mainSize(PlacedItem p) {
                return ((Item) p).main;
            }

            public int crossSize(PlacedItem p) {
                return ((Item) p).cross;
            }

            public void arrange(int mainSize, int[] sizes, int[] positions, LayoutScope scope) {
            }

            public LayoutResult place(PlacedItem[] placeables, LayoutScope scope, int[] positions, int mainSize, int crossSize) {
                // Keeps the line's main and cross size for the assertions.
                size[0] = mainSize;
                size[1] = crossSize;
                return null;
            }
        };
        List<MeasurableItem> children = new ArrayList<>();
        for (int main : new int[] {10, 20, 5}) {
            // Child main sizes are 10, 20 and 5, with cross sizes a fifth of that: 2, 4 and 1.
            children.add(c -> { offered.add(c); return new Item(main, main / 5); });
        }
        BufferTranscoder.measureFlexLines(row, 0, 1, 25, 100, 4, null, children, new PlacedItem[3], 3);
        // 25 at first, 25 - (10 + 4) = 11 next, then overflow clamps to 0; spacing shrinks to the space left.
        assertEquals(Arrays.asList(25L, 11L, 0L), offered);
        // The main size is 10 + 4 + 20 + 0 + 5 = 39, the second gap cut to 0. The cross size is
        // the largest, 4.
        assertArrayEquals(new int[] {39, 4}, size);
        // Unbounded main axis: children are measured unbounded; a child measured before is reused.
        offered.clear();
        // The middle slot already holds a placed child, so only the first and third children are
        // measured.
        PlacedItem[] placed = {null, new Item(30, 9), null};
        BufferTranscoder.measureFlexLines(row, 100, 0, Integer.MAX_VALUE, 100, 4, null, children, placed, 3);
        assertEquals(Arrays.asList((long) Integer.MAX_VALUE, (long) Integer.MAX_VALUE), offered);
        // Children and gaps add to 10 + 4 + 30 + 4 + 5 = 53, yet the line reports 100. The cross
        // size is the reused child's 9.
        assertArrayEquals(new int[] {100, 9}, size);
    }

    @Test
    public void transcodeCopiesTheWholeGifBuffer() {
        byte[] data = {1, 2, 3};
        ByteBuffer buffer = ByteBuffer.wrap(data);
        // The buffer's position is moved to 2, yet all three bytes come back, in a new array.
        buffer.position(2);
        byte[] bytes = (byte[]) new BufferTranscoder(0).transcode(new SimpleResource<>(new GifImage(buffer)), null).get();
        assertArrayEquals(data, bytes);
        assertNotSame(data, bytes);
    }

    private static final class Task implements CoroutineTask {
        final CoroutineContext context;
        final List<Object> results = new ArrayList<>();

        Task(CoroutineContext context) {
            this.context = context;
        }

        public CoroutineContext getContext() {
            return context;
        }

        public void resumeWith(Object result) {
            results.add(result);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void coroutinesRunTheirBlocks() {
        // The block yields one item, so the iterator gives "x" and then ends.
        BuilderIterator<Object> items = BufferTranscoder.createState((r, c) -> ((BuilderIterator<Object>) r).yield("x", (Continuation<Unit>) c));
        assertTrue(items.hasNext());
        assertEquals("x", items.next());
        assertFalse(items.hasNext());

        Task task = new Task(EmptyCoroutineContext.INSTANCE);
        // The block sees task as its receiver, so its result "ran" is passed to task's resumeWith.
        BufferTranscoder.resumeSafely((r, c) -> r == task ? "ran" : "other", task, task);
        assertEquals(Arrays.asList("ran"), task.results);
        // A dispatcher that throws fails the completion, and the error goes on to the caller.
        Task stuck = new Task(new CoroutineDispatcher() {
            public void dispatch(CoroutineContext context, Runnable block) {
                throw new IllegalStateException("no thread");
            }
        });
        assertThrows(Throwable.class, () -> BufferTranscoder.resumeSafely((r, c) -> "ran", stuck, stuck));
        assertEquals(1, stuck.results.size());
        assertTrue(stuck.results.get(0).toString().startsWith("Failure("));
    }
}
