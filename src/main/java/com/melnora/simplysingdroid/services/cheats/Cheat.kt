package com.melnora.simplysingdroid.services.cheats

/** Developer switches, each stored under its name in the cheats preferences. */
enum class Cheat {
    IgnoreDLCFreeze,
    DoNotDownloadAssetsFile,
    SkipLevels,
    UnlockAllLevels,
    MockLevels,
    DoNotScrollJourney
}
