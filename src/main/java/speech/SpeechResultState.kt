package speech

import audio.pitch.VoiceType

/** The speech result as shown when it is closed: the voice type on screen (the revealed or the chosen one). */
class SpeechResultState(@JvmField val voiceType: VoiceType)
