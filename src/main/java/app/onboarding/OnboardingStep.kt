package app.onboarding

/**
 * The onboarding steps in the order they are shown. OnboardingStepContent picks each step's screen
 * by ordinal, and each screen's id is "onboarding_" plus the lowercased name.
 */
enum class OnboardingStep {
    WELCOME,
    EXPERIENCE,
    GOAL,
    SINGLE_ACTION,
    FREQUENCY,
    DISCOVERY,
    MUSIC,
    NEW_SONGS_INFO,
    INTRO_INFO,
    VOICE,
    AGE,
    LISTENING,
    ONBOARDING_FINISHED,
}
