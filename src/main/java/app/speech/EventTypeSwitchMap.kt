package app.speech

/**
 * The `when` over a VoiceType in `app.compose2.ComposeLambdaSwitch` 24 (its range picture): each voice type's case
 * by its ordinal, 1 (BASS) to 6 (ALTO) in declaration order.
 */
object EventTypeSwitchMap {
    @JvmField
    val voiceType = intArrayOf(1, 2, 3, 4, 5, 6)
}
