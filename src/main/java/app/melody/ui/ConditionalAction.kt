package app.melody.ui

import kotlin.Function0

internal class ConditionalAction(
    private val enabled: Boolean,
    private val action: Function0<Unit>?,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // Kinds 0–3 run action only when enabled and non-null. Kinds 4, 7 and 8 run it only when
        // enabled. Kinds 5, 6 and any other kind run it only when disabled.
        when (kind) {
            0, 1, 2, 3 -> {
                if (enabled && action != null) {
                    action.invoke()
                }
            }
            4, 7, 8 -> {
                if (enabled) {
                    // Note: NPE if action is null
                    action!!.invoke()
                }
            }
            5, 6 -> {
                if (!enabled) {
                    // Note: NPE if action is null
                    action!!.invoke()
                }
            }
            else -> {
                if (!enabled) {
                    // Note: NPE if action is null
                    action!!.invoke()
                }
            }
        }
    }
}
