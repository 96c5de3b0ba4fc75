/*
 * Two speech modes, JOURNEY and STANDALONE, carrying no data beyond their ordinal.
 */
package app.speech;

public enum SpeechMode {
    JOURNEY,
    STANDALONE;

    SpeechMode() { }
}
