/*
 * Defers a callback on a voice type into a no-argument function that runs it when invoked.
 */
package app.dalteza

import audio.pitch.VoiceType
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class DispatchLambda(
    private val value: VoiceType?,
    private val callback: Function1<VoiceType?, Unit>,
    private val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    constructor(callback: Function1<VoiceType?, Unit>, value: VoiceType?, kind: Int) : this(value, callback, kind)

    override fun invoke() {
        // Kinds 0 and 2 skip a null value; any other kind passes null on.
        when (kind) {
            0 -> if (value != null) callback(value)
            1 -> callback(value)
            2 -> if (value != null) callback(value)
            else -> callback(value)
        }
    }
}
