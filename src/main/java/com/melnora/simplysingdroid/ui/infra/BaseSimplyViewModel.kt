/*
 * An Android view model base that sends screen views, button clicks and errors to the
 * AnalyticsLogger it is given. Subclasses call these helpers instead of building analytics events
 * themselves.
 */
package com.melnora.simplysingdroid.ui.infra

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import analytics.AnalyticsLogger
import analytics.AnalyticsEvent
import analytics.NavigationClickEvent
import analytics.ScreenViewEvent
import analytics.StringParam

open class BaseSimplyViewModel constructor(
    application: Application,
    val analyticsLogger: AnalyticsLogger,
) : AndroidViewModel(application) {

    fun trackScreen(screenName: String) = analyticsLogger.log(ScreenViewEvent(screenName, null))

    fun trackButton(
        buttonName: String,
        screenName: String,
        properties: MutableMap<String, Any> = mutableMapOf(),
    ) {
        val event = NavigationClickEvent(buttonName, screenName, properties)
        analyticsLogger.log(event)
    }

    /**
     * Unlike trackButton, this hands the event name and parameters to the logger's own
     * logButtonEvent instead of building an event here.
     */
    fun logButtonEvent(eventName: String, screenName: String, parameters: Map<String, Any?> = emptyMap()) =
        analyticsLogger.logButtonEvent(eventName, screenName, parameters)

    fun trackError(
        errorMessage: String,
        screenName: String,
        properties: MutableMap<String, Any> = mutableMapOf(),
    ) {
        // These writes change the map the caller passed in and replace any "message" or
        // "view_name" keys it already held. Each call that passes no map gets a new empty one.
        properties["message"] = StringParam(errorMessage)
        properties["view_name"] = StringParam(screenName)
        analyticsLogger.log(
            AnalyticsEvent("error", properties)
        )
    }

    /** The first commit's calls through the class name, as the compiled default-argument forms are called. */
    companion object {
        /**
         * Each static form passes only the required arguments, so properties keep their empty
         * default.
         */
        @JvmStatic fun trackButton(viewModel: BaseSimplyViewModel, buttonName: String, screenName: String) = viewModel.trackButton(buttonName, screenName)
        @JvmStatic fun trackScreen(viewModel: BaseSimplyViewModel, screenName: String) = viewModel.trackScreen(screenName)
        /**
         * Records the same NavigationClickEvent as trackButton.
         */
        @JvmStatic fun logButtonClick(viewModel: BaseSimplyViewModel, buttonName: String, screenName: String) = viewModel.trackButton(buttonName, screenName)
        @JvmStatic fun trackError(viewModel: BaseSimplyViewModel, errorMessage: String, screenName: String) = viewModel.trackError(errorMessage, screenName)
    }
}
