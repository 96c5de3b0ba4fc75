/*
 * Bundles four no-argument actions, chosen by switchId. Id 0 returns a Float provider's value
 * clamped to 0..1, so 1.4 becomes 1.0. Id 1 calls the function held in a State when it is not
 * null. Id 2 calls a TextFieldState callback only while its state is false. Any other id returns a
 * ListenerHolder's content.
 */
package app.ui2

import androidx.compose.runtime.State

class DelegatingThunk(
    val switchId: Int,
    val captured: Any
) : () -> Any? {
    override fun invoke(): Any? {
        return when (switchId) {
            0 -> {
                val progress = captured as () -> Float
                progress().coerceIn(0.0f,1.0f)
            }
            1 -> {
                val value = (captured as State<*>).value as (() -> Unit)?
                value?.invoke()
                Unit
            }
            2 -> {
                val fieldState = captured as TextFieldState
                if (!(fieldState.state.value as Boolean)) fieldState.callback?.invoke()
                Unit
            }
            else -> {
                val holder = captured as ListenerHolder
                holder.content
            }
        }
    }
}
