/*
 * Holds four nullable transition parts, a hold flag and an effects map, each with a default.
 */
package app.ui.compose2

internal data class TransitionData(
    val fade: h1_2? = null,
    val slide: s1_2? = null,
    val changeSize: n0_2? = null,
    val scale: m1_2? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any?, Any?> = emptyMap(),
)
