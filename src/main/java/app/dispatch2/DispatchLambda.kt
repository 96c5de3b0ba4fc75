/*
 * Runs one of two view-model actions, chosen by caseId, when called as a no-argument function.
 * invoke sends every call to runCase and returns Unit. Case 23 logs rate_us_requested with the
 * receiver as screen_name and the result "success". Case 24 records the "other" choice with the
 * receiver's text and then submits the poll. Any other id does nothing.
 */
package app.dispatch2

import analytics.AnalyticsEvent
import analytics.StringParam
import com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Function0 whose body is selected by [caseId]; [argument] and [receiver] are the captured values.
 */
class DispatchLambda(
    val argument: Any?,
    val caseId: Int,
    val receiver: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (caseId) {
            else -> {
                runCase()
                return Unit
            }
        }
    }

    fun runCase() {
        when (caseId) {
            23 -> {
                val model = argument as BaseSimplyViewModel
                val screenName = receiver as String
                val params = hashMapOf(
                    Pair("screen_name", StringParam(screenName)),
                    Pair("result", StringParam("success")),
                )
                val event = AnalyticsEvent("rate_us_requested", params)
                model.analyticsLogger.logEvent(event)
            }
            24 -> {
                val model = argument as NonOptinersPollViewModel
                // The selection is recorded before submitPoll is called.
                model.trackSelection("other", receiver as String)
                model.submitPoll()
            }
        }
    }
}

