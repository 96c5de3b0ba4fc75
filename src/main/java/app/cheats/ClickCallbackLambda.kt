/*
 * Click callback that passes its stored key to onClick on each invocation.
 */
package app.cheats

class ClickCallbackLambda(
    val onClick: (String) -> Unit,
    val activePrefKey: String,
    val variant: Int
) : Function0<Unit> {
    override fun invoke() {
        onClick(activePrefKey)
    }
}
