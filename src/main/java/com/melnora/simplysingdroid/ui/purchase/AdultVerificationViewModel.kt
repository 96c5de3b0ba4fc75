/*
 * Builds a fixed one-digit arithmetic question for each instance and exposes it with a read-only
 * confirmation flow and a writable wrong-answer flag.
 */
package com.melnora.simplysingdroid.ui.purchase

import analytics.AnalyticsLogger
import android.app.Application
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.random.Random
import kotlin.random.nextInt

class AdultVerificationViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    val accountManager: AccountManager,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /**
     * Both operands are drawn once per instance from 1 to 9 inclusive, so the question stays the
     * same for the ViewModel's whole life.
     */
    val firstNumber: Int = Random.nextInt(1..9)
    val secondNumber: Int = Random.nextInt(1..9)
    /**
     * Subtraction is picked only when the first number is larger, so the answer runs from 1 to 8;
     * equal numbers such as 4 and 4 give the addition 4 + 4.
     */
    val isSubtraction: Boolean = firstNumber > secondNumber
    val question = MutableStateFlow(
        if (isSubtraction) "How much is $firstNumber - $secondNumber?"
        else "How much is $firstNumber + $secondNumber?"
    ).asStateFlow()

    /**
     * Private and writable only inside this class; the view reads confirmed.
     */
    private val confirmedState = MutableStateFlow(false)
    val confirmed: StateFlow<Boolean> = confirmedState.asStateFlow()

    /** Set when a typed answer was wrong (xi.DispatchLambda kind 3 checks it). */
    val wrongAnswer = MutableStateFlow(false)
}
