package screen

import androidx.compose.runtime.Composer
import app.render.ReplaceLambda
import core.ContentSource
import model.ReplaceTarget

/**
 * Stand-in for the restartable composable ReplaceLambda re-runs: in a Compose restart group it
 * hands source's content for token to target; a change to state read there re-runs it through
 * ReplaceLambda.
 */
object ReplaceContent {
    private const val GROUP_KEY = 0x52504c43

    @JvmStatic
    fun render(token: Long, source: ContentSource, target: ReplaceTarget, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(GROUP_KEY)
        target.replace(token, source.contentFor(token))
        restart.endRestartGroup()?.updateScope(ReplaceLambda(token, source, target, changed))
    }
}
