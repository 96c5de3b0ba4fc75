package app.callbacks

/**
 * A screen's callback into the host's navigate action: invoking it hands the host the [kind] of the
 * screen that called, so the host knows which start-up screen is done.
 */
class NavigateActionCallback(
    private val navigateAction: (Any) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = navigateAction(kind)
}
