package com.melnora.simplysingdroid.services.cheats

import app.analytics.AnalyticsPreferences

class CheatsManager(val preferences: AnalyticsPreferences) {
    fun isEnabled(cheat: Cheat): Boolean = preferences.chPreferences.getBoolean(cheat.name, false)
}
