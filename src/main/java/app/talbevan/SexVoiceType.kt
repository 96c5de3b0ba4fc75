/*
 * An enum of two values, whose ordinals are MALE 0 and FEMALE 1.
 */
package app.talbevan

enum class SexVoiceType {
    MALE,
    FEMALE
}
