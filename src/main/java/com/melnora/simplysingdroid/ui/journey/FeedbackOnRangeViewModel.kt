package com.melnora.simplysingdroid.ui.journey

import android.app.Application

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

import analytics.AnalyticsLogger
import app.experiments.ExperimentsManager

import app.journey.nav.JourneyOutcome
import app.journey.nav.PitchVerdict

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FeedbackOnRangeViewModel constructor(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    experiments: ExperimentsManager,
) : BaseSimplyViewModel(application, analyticsLogger) {
    /**
     * Nothing in this class changes these flows, so they keep RANGE_OK and PERFECT.
     */
    private val _rangeFeedback = MutableStateFlow(JourneyOutcome.RANGE_OK)
    val rangeFeedback = _rangeFeedback.asStateFlow()
    private val _accuracy = MutableStateFlow(PitchVerdict.PERFECT)
    val accuracy = _accuracy.asStateFlow()

    // The range feedback click (ui.painter.DispatchLambda case 28) sets these two.
    val selectedFeedback: MutableStateFlow<PitchVerdict> get() = _accuracy
    val screenState: MutableStateFlow<JourneyOutcome> get() = _rangeFeedback
    /**
     * The experiment is read once, when the view model is built. Later changes do not reach this
     * instance.
     */
    val showRangeButton =
        experiments.getBooleanExperiment("showRangeButtonInJourneySong", true)

    /** Whether the ways on after the verdict wait (RangeFeedbackScreen); nothing here loads yet. */
    val isLoading = MutableStateFlow(false).asStateFlow()

    /** The intro's continue: on to the verdict's page (ScreenContentLambda 1). */
    fun onIntroContinue() {
        screenState.value = JourneyOutcome.PREFERENCES_SAVED
    }
}
