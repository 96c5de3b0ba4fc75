package app.talbevan.ui

/** The kinds of a [cards.SpeechCheckCard]: a message, or an error (the microphone's, a failed take). */
enum class CardVariant { Info, Error }
