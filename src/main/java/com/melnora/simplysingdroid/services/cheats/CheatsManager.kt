package com.melnora.simplysingdroid.services.cheats

import app.analytics.AnalyticsPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CheatsManager(val preferences: AnalyticsPreferences) {
    fun isEnabled(cheat: Cheat): Boolean = preferences.chPreferences.getBoolean(cheat.name, false)

    /** The developer options' own unlock switch, kept under "SharedPrefsCP" in the main preferences. */
    var enabled: Boolean = preferences.prefs().getBoolean("SharedPrefsCP", false)

    /** Reads the unlock switch again from the preferences. */
    fun reload() { enabled = preferences.prefs().getBoolean("SharedPrefsCP", false) }

    /** Every cheat with its current state, in declaration order. */
    val cheats: Map<Cheat, Boolean>
        get() = Cheat.entries.associateWith { isEnabled(it) }

    /** Switches [cheat] on or off; kept in the cheats' preferences. */
    fun setEnabled(cheat: Cheat, on: Boolean) {
        preferences.chPreferences.edit().putBoolean(cheat.name, on).apply()
        if (cheat == Cheat.MockLevels) mockLevelsState.value = on
        cheatStates.value = cheats
    }

    private val cheatStates = MutableStateFlow(cheats)

    /** Every cheat with its state, emitted again as one is switched (`app.onboarding.ObserveFlowSuspend` collects it). */
    val stateFlow: StateFlow<Map<Cheat, Boolean>> get() = cheatStates

    private val mockLevelsState = MutableStateFlow(isEnabled(Cheat.MockLevels))

    /** The mock-levels cheat's flag, emitted as it is switched (`app.journey.nav.MockLevelsEmitter` reads it again). */
    val mockLevelsFlow: StateFlow<Boolean> get() = mockLevelsState

    /** Asks the cheats' readers to read them again (`app.cheats2.CheatsStateCollector` emits on it). */
    val refreshTrigger = MutableSharedFlow<Unit>()
}
