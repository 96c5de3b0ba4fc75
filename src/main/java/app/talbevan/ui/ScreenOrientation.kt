package app.talbevan.ui

/** The orientation a singing screen asks for; setOrientation maps it by this order. */
enum class ScreenOrientation {
    PORTRAIT,
    LANDSCAPE,
    SENSOR,
}
