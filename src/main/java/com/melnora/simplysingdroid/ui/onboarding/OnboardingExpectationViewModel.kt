package com.melnora.simplysingdroid.ui.onboarding

import analytics.AnalyticsLogger
import android.app.Application
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Backs the onboarding step that asks what the singer expects; several answers may be picked. */
class OnboardingExpectationViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /**
     * The expectations offered; several may be picked. The first commit does not hold their
     * wording, so these plain texts stand in for it.
     */
    val options: List<String> = listOf(
        "Sing in tune",
        "Sing higher and lower notes",
        "Find my voice type",
        "Sing the songs I love",
        "Feel more confident singing",
    )

    /** The expectations picked so far, in the order they were picked. */
    val selectedOptions = MutableStateFlow<List<String>>(emptyList())

    /** Picks [option], or drops it when it is already picked (a tap on an answer item). */
    fun toggleOption(option: String) {
        val picked = selectedOptions.value
        selectedOptions.value = if (option in picked) picked - option else picked + option
    }
}
