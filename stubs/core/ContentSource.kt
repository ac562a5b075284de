package core

/**
 * Stand-in: where ReplaceContent.render reads the content for a token.
 */
fun interface ContentSource {
    fun contentFor(token: Long): Any?
}
