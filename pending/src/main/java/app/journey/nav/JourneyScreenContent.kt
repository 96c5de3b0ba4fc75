package app.journey.nav

import app.compose3.ScreenContentLambda
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.q0
import com.melnora.simplysingdroid.model.billing.PurchaseDisplayConfig
import com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel
import ui.ComposeUtils

// Composable body shared by two screens; caseId picks which one runs.
class JourneyScreenContent private constructor(
    private val caseId: Int,
    private val case0Outcome: JourneyOutcome?,
    private val case0Modifier: h1.m_2?,
    private val case0ViewModel: FeedbackOnRangeViewModel?,
    private val case0Verdict: PitchVerdict?,
    private val case0OnRetry: Function0<*>?,
    private val case0OnKeepSinging: Function0<*>?,
    private val case0OnHome: Function0<*>?,
    private val case1ListState: c0.f0_2?,
    private val case1ListScope: f1.t_2?,
    private val case1Config: PurchaseDisplayConfig?,
    private val case1Title: String?,
    private val case1OnStartClick: Function1<*, *>?,
    private val case1OnBackClick: Function0<*>?,
    private val case1OnPurchaseClick: Function0<*>?,
    private val flags: Int,
) : (v0.l_2, Int) -> Unit {

    /**
     * Case 1 constructor: every case0 field is null; only the case1 fields and flags are read.
     */
    constructor(
        listState: c0.f0_2?,
        listScope: f1.t_2?,
        config: PurchaseDisplayConfig?,
        title: String?,
        onStartClick: Function1<*, *>?,
        onBackClick: Function0<*>?,
        onPurchaseClick: Function0<*>?,
        flags: Int,
    ) : this(
        1, null, null, null, null, null, null, null,
        listState, listScope, config, title, onStartClick, onBackClick, onPurchaseClick, flags,
    )

    /**
     * Case 0 constructor: the case1 fields stay null and are never read while caseId is 0.
     */
    constructor(
        outcome: JourneyOutcome?,
        modifier: h1.m_2?,
        viewModel: FeedbackOnRangeViewModel?,
        verdict: PitchVerdict?,
        onRetry: Function0<*>?,
        onKeepSinging: Function0<*>?,
        onHome: Function0<*>?,
        flags: Int,
    ) : this(
        0, outcome, modifier, viewModel, verdict, onRetry, onKeepSinging, onHome,
        null, null, null, null, null, null, null, flags,
    )

    override fun invoke(
        composer: v0.l_2, changed: Int,
    ) {
        when (caseId) {
            0 -> {
                // Skip path: when the bits under 0xb equal 2 and F() is true, T() runs and nothing
                // is emitted.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as v0.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                val bodyLambda = ScreenContentLambda(
                    case0Modifier,
                    case0ViewModel,
                    case0Verdict,
                    case0OnRetry,
                    case0OnKeepSinging,
                    case0OnHome,
                    flags,
                )
                // case0Outcome is the animated target; bodyLambda receives every other case0 field
                // but not it. The group key passed to q0.v must stay constant across
                // recompositions.
                kotlin.jvm.internal.p_2.a(
                    case0Outcome,
                    null,
                    ContentTransitionDefault,
                    null,
                    "",
                    null,
                    q0.v(composer, -1311722504, bodyLambda),
                    composer,
                    1597824,
                    42,
                )
            }

            else -> {
                // Case 1 has no skip check; flags or 1 goes through o4_2.s on every call.
                ComposeUtils.PurchaseContent(
                    case1ListState,
                    case1ListScope,
                    case1Config,
                    case1Title,
                    case1OnStartClick,
                    case1OnBackClick,
                    case1OnPurchaseClick,
                    composer,
                    o4_2.s(flags or 1),
                )
            }
        }
    }
}
