package app.render

import core.ContentSource
import kotlin.jvm.internal.Lambda
import model.ReplaceTarget
import androidx.compose.runtime.Composer
import screen.ReplaceContent
import shared.Flags

/**
 * Captures the arguments of one ReplaceContent.render call so that the same render can run again
 * when given a composer.
 */
class ReplaceLambda(
    @JvmField val token: Long,
    @JvmField val source: ContentSource,
    @JvmField val target: ReplaceTarget,
    // caller's change flags; the value passed on below is fixed
    changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // re-runs the content with updated change flags (385)
        ReplaceContent.render(token, source, target, composer, Flags.update(385))
        return Unit
    }
}
