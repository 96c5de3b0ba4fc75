package app.cheats

/** The tabs of the developer options screen, in the order they are shown. */
enum class CheatsTab {
    CHEATS,
    EXPERIMENTS,
    CONFIG,
    TEST_JSON
}

/** The name the first commit's tab selection (CheatScreenSelectionReference) gives the tabs. */
typealias CheatsScreenType = CheatsTab
