/*
 * This is a zero-argument callback. When invoked, it reads the MutableState's current text and
 * passes it to a String callback.
 */
package app.signin

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState as d1_2

class ValueCallbackLambda(
    val id: Int,
    val state: d1_2<String>,
    val callback: (String) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {
                callback.invoke(state.value)
            }
            else -> {
                callback.invoke(state.value)
            }
        }
    }
}
