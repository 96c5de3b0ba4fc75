/*
 * Default label text and asset names for the speech check, one melody JSON and five MP3 prompts,
 * each of which can be replaced through the data class constructor.
 */
package app.talbevan

data class TalbeVanReference(
    val labelText: String = "From the song 'Lean On Me' by Bill Withers",
    val melodyFilename: String = "speech-check.alternative.melody.json",
    val readingFilename: String = "speech_check_reading_refined.mp3",
    val instructionsFilename: String = "speech_check_listen_to_me_read_refined.mp3",
    val nowYouFilename: String = "speech_check_okay_your_turn.mp3",
    val readThisPartFilename: String = "speech_check_read_this_part.mp3",
    val tapAndHoldFilename: String = "speech_check_tap_and_hold.mp3",
)
