/*
 * A predicate over MutationResult that accepts every result, always returning true.
 */
package app.compose2

object AlwaysTrueLambda : (MutationResult) -> Boolean {

    override fun invoke(result: MutationResult): Boolean {
        return true
    }
}
