package app.cheats

/** The tabs of the developer options screen, in the order they are shown. */
enum class CheatsTab {
    CHEATS,
    EXPERIMENTS,
    CONFIG,
    TEST_JSON
}
