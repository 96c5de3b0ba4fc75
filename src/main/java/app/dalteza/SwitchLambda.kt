package app.dalteza

/**
 * The first commit's second name for [TextPlacement], under which `SpeechNavDestinations` builds the speech
 * result's Try again (variant 3, the speech check opened again for detection only) and `VideoScreenContent2` its
 * action (variant 14).
 */
typealias SwitchLambda = TextPlacement
