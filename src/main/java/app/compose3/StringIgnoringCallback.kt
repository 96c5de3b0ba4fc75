package app.compose3

/**
 * The string is ignored; one shared instance serves every caller.
 */
object StringIgnoringCallback : ((String) -> Unit) {
    override fun invoke(value: String) {
    }
}
