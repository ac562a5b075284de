/*
 * Checks three view helpers under Robolectric. A corner family number picks a Material corner
 * treatment. Ancestor elevations add up into an ElevatedDrawable's parentAbsoluteElevation.
 * ScopeTask.invokeSafely turns a block's outcome into either a return value or a cancelled job.
 */
package app.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scope.ScopeTask
import shape.ElevatedDrawable

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {
    @Test
    fun cornerFamiliesPickCornerTreatments() {
        // Family 1 is the only value here that yields a cut corner; 0 and 7 both yield rounded
        // ones.
        assertTrue(createCornerTreatment(1) is CutCornerTreatment)
        assertTrue(createCornerTreatment(0) is RoundedCornerTreatment)
        assertTrue(createCornerTreatment(7) is RoundedCornerTreatment)
    }

    @Test
    fun parentOffsetSumsTheElevationOfEveryAncestor() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val outer = FrameLayout(context).apply { elevation = 2f }
        val inner = FrameLayout(context).apply { elevation = 3f }
        val child = View(context)
        outer.addView(inner)
        inner.addView(child)
        val drawable = ElevatedDrawable(true)
        inner.background = drawable
        // Only outer sits above inner, so inner's background gets 2.
        updateBackgroundOffset(inner)
        assertEquals(2f, drawable.parentAbsoluteElevation)
        // From child the ancestors are inner (3) and outer (2), so the sum is 5.
        updateParentOffset(child, drawable)
        assertEquals(5f, drawable.parentAbsoluteElevation)
        // Without an enabled overlay nothing is summed.
        for (other in listOf(ElevatedDrawable(false), ElevatedDrawable(null))) {
            updateParentOffset(child, other)
            assertEquals(0f, other.parentAbsoluteElevation)
        }
    }

    @Test
    fun invokeSafelyCompletesTheTaskWithTheBlocksResult() {
        assertEquals("v", ScopeTask().invokeSafely(ScopeTask()) { _, _ -> "v" })
        assertSame(COROUTINE_SUSPENDED, ScopeTask().invokeSafely(ScopeTask()) { _, _ -> COROUTINE_SUSPENDED })
        val failing = ScopeTask()
        // error throws IllegalStateException, which invokeSafely passes on after cancelling the
        // task's job.
        assertThrows(IllegalStateException::class.java) { failing.invokeSafely(failing) { _, _ -> error("boom") } }
        assertTrue(failing.job.isCancelled)
        // A child still running keeps the task completing, so the caller suspends.
        val parent = ScopeTask()
        // An unfinished child Job keeps parent.job from completing.
        Job(parent.job)
        assertSame(COROUTINE_SUSPENDED, parent.invokeSafely(parent) { _, _ -> "v" })
    }
}
