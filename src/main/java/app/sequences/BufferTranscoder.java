/*
 * Combines a Glide transcoder, which turns a decoded GIF's backing data into a byte-array
 * resource, with unrelated static helpers. The helpers extract a five-bit field, test an EditText
 * input type, create or start coroutine-backed work, and measure and place children along a main
 * axis. The kind field only affects toString.
 */
package app.sequences;

import android.widget.EditText;

import app.arrange.LinePolicy;
import app.bytes.BufferUtil;
import app.core.Results;
import app.core.UnitValue;
import app.coroutines.Resumable;
import app.dispatch.Dispatch;
import app.functions.BinaryFunction;
import app.gif.GifImage;
import app.graphics.DrawTarget;
import app.jobs.Checks;
import app.jobs.CoroutineTask;
import app.layout.LayoutResult;
import app.layout.LayoutScope;
import app.layout.MeasurableItem;
import app.layout.PlacedItem;
import app.util.Coroutines;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class BufferTranscoder implements ResourceTranscoder {

    public final int kind;

    public BufferTranscoder(int kind) {
        this.kind = kind;
    }

    /**
     * Shifts right and keeps the low five bits. For example, value 928 (0b1110100000) with shift 5
     * gives 0b11101, which is 29.
     */
    public static final int extractBits(int value, int shift) {
        return (value >> shift) & 31;
    }

    /**
     * Returns true when any input-type bits are set; 0 means none are.
     */
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    public static BuilderIterator createState(BinaryFunction block) {
        BuilderIterator state = new BuilderIterator<>();
        // The coroutine is created with state as both receiver and completion and is only stored
        // as nextStep, so nothing runs here.
        state.nextStep = Coroutines.createUnintercepted(state, state, block);
        return state;
    }

    // Measures each child in the space still left on the main axis, then arranges and places them.
    public static LayoutResult measureFlexLines(LinePolicy policy, int mainAxisMin, int crossAxisMin, int mainAxisMax, int crossAxisMax, int spacing, LayoutScope scope, List list, PlacedItem[] placeables, int count) {
        int[] mainSizes = new int[count];
        int used = 0;
        int lastSpacing = 0;
        int crossSize = 0;
        for (int index = 0; index < count; index++) {
            MeasurableItem measurable = (MeasurableItem) list.get(index);
            Checks.verify(measurable);
            // Remaining can go negative, which is why it is clamped below. For example, with max
            // 100, spacing 10 and three children of 40: used becomes 50, then 100, and the third
            // child is measured with available 0; if it still reports 40, its spacing is 0 and
            // used ends at 140.
            int remaining = mainAxisMax - used;
            PlacedItem placeable = placeables[index];
            // Children that were already measured are reused as they are and not measured again.
            if (placeable == null) {
                int available = Integer.MAX_VALUE;
                // An unbounded max passes Integer.MAX_VALUE straight through instead of
                // subtracting from it.
                if (mainAxisMax != Integer.MAX_VALUE) {
                    if (remaining >= 0) {
                        available = remaining;
                    } else {
                        available = 0;
                    }
                }
                placeable = measurable.measure(policy.constraints(0, available, crossAxisMax, false));
            }
            int itemMain = policy.mainSize(placeable);
            int itemCross = policy.crossSize(placeable);
            mainSizes[index] = itemMain;
            int leftover = remaining - itemMain;
            if (leftover < 0) {
                leftover = 0;
            }
            // The gap is cut to the room left after this child, and the last gap added is removed
            // again below.
            lastSpacing = Math.min(spacing, leftover);
            used += itemMain + lastSpacing;
            crossSize = Math.max(crossSize, itemCross);
            placeables[index] = placeable;
        }
        int total = used - lastSpacing;
        // A negative total is floored at 0, and the result is then raised to at least mainAxisMin.
        int mainSize = Math.max(total < 0 ? 0 : total, mainAxisMin);
        int crossResult = Math.max(crossSize, Math.max(crossAxisMin, 0));
        int[] positions = new int[count];
        for (int i = 0; i < count; i++) {
            positions[i] = 0;
        }
        // arrange fills positions from the sizes, and place then uses those positions with the
        // final main and cross sizes.
        policy.arrange(mainSize, mainSizes, positions, scope);
        return policy.place(placeables, scope, positions, mainSize, crossResult);
    }

    public static void resumeSafely(BinaryFunction block, CoroutineTask receiver, CoroutineTask completion) {
        // Any throwable from creating, intercepting or resuming is first reported to completion as
        // a failure and then rethrown to the caller.
        try {
            Resumable resumable = Coroutines.intercepted(Coroutines.createUnintercepted(receiver, completion, block));
            Dispatch.resume(UnitValue.INSTANCE, resumable);
        } catch (Throwable error) {
            completion.resumeWith(Results.failure(error));
            throw error;
        }
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        byte[] bytes;
        BufferUtil.ArraySlice slice;
        ByteBuffer byteBuffer = ((GifImage) resource.get()).state.loader.decoder.data.asReadOnlyBuffer();
        AtomicReference atomicReference = BufferUtil.BUFFER_REF;
        // The backing array is used directly only when the buffer is writable and array-backed.
        if (byteBuffer.isReadOnly() || !byteBuffer.hasArray()) {
            slice = null;
        } else {
            byte[] array = byteBuffer.array();
            int arrayOffset = byteBuffer.arrayOffset();
            int limit = byteBuffer.limit();
            slice = new BufferUtil.ArraySlice(array, arrayOffset, limit);
        }
        // Without copying, the array is taken only if it starts at offset 0 and is exactly limit
        // bytes long; otherwise limit bytes are copied into a new array.
        if (slice == null || slice.offset != 0 || slice.limit != slice.data.length) {
            ByteBuffer readOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            int limit = readOnlyBuffer.limit();
            byte[] copy = new byte[limit];
            // Resetting the position makes the copy start at the first byte, whatever position the
            // view inherited.
            readOnlyBuffer.position(0);
            readOnlyBuffer.get(copy);
            bytes = copy;
        } else {
            bytes = byteBuffer.array();
        }
        return new BytesResource(bytes);
    }

    public void drawStroke(DrawTarget target, float first, float second) {
        throw null;
    }

    @Override
    public String toString() {
        // Kind 2 returns a fixed label; every other kind falls back to Object.toString.
        switch (this.kind) {
            case 2:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }
}
