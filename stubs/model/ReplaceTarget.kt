package model

/**
 * Stand-in: what ReplaceContent.render hands the content of a token to.
 */
fun interface ReplaceTarget {
    fun replace(token: Long, content: Any?)
}
