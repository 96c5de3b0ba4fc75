package app.dalteza

import audio.pitch.VoiceType

/**
 * The `when` over a VoiceType in `app.compose2.ComposeLambdaSwitch` 20 (its range picture): each voice type's case
 * by its ordinal, 1 (BASS) to 6 (ALTO) in declaration order.
 */
object EventTypeMapping {
    @JvmField
    val voiceType = IntArray(VoiceType.values().size) { it + 1 }
}
