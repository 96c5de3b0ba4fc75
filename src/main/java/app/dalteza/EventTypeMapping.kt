package app.dalteza

/**
 * The `when` over a VoiceType in `app.compose2.ComposeLambdaSwitch` 20 (its range picture): each voice type's case
 * by its ordinal, 1 (BASS) to 6 (ALTO) in declaration order.
 */
object EventTypeMapping {
    @JvmField
    val voiceType = intArrayOf(1, 2, 3, 4, 5, 6)
}
