package speechstate

/**
 * What the speech check's record panel shows besides its instruction (v.l_2 5 hands it to
 * `speechscreen.SpeechDetectionScreen.content`): whether the microphone button takes a take ([micEnabled], the view
 * model's `micEnabledState`) and whether the pointer to Skip shows after repeated failed takes ([showHelp], its
 * `showHelpState`).
 */
data class SpeechDetectionStatus(val micEnabled: Boolean, val showHelp: Boolean)
