/*
 * Two-value enum, LOW and HIGH, with no fields or behaviour.
 */
package audio.pitch;

public enum PitchLevel {
    LOW,
    HIGH;

    PitchLevel() {
    }
}
