/*
 * Packs the arguments for one of two screen bodies into a single (Composer, Int) callback. Each
 * public constructor fills only its own case's fields and leaves the others null. Because the
 * primary constructor is private, caseId is always 0 or 1. Case 0 animates between outcomes with a
 * fade and renders each one through ScreenContentLambda. Case 1 hands its fields straight to
 * ComposeUtils.PurchaseContent.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.journey.nav

import app.compose3.ScreenContentLambda
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composer
import com.melnora.simplysingdroid.model.billing.PurchasesDisplayConfig as PurchaseDisplayConfig
import com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.render
import ui.ComposeUtils
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags

// Composable body shared by two screens; caseId picks which one runs.
class JourneyScreenContent private constructor(
    private val caseId: Int,
    private val case0Outcome: JourneyOutcome?,
    private val case0Modifier: Modifier?,
    private val case0ViewModel: FeedbackOnRangeViewModel?,
    private val case0Verdict: PitchVerdict?,
    private val case0OnRetry: Function0<*>?,
    private val case0OnKeepSinging: Function0<*>?,
    private val case0OnHome: Function0<*>?,
    private val case1ListState: LazyListState?,
    private val case1ListScope: SnapshotStateList<*>?,
    private val case1Config: PurchaseDisplayConfig?,
    private val case1Title: String?,
    private val case1OnStartClick: Function1<*, *>?,
    private val case1OnBackClick: Function0<*>?,
    private val case1OnPurchaseClick: Function0<*>?,
    private val flags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Feedback screen: sets caseId to 0, and every purchase field stays null.
     */
    constructor(
        outcome: JourneyOutcome?,
        modifier: Modifier?,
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

    /**
     * Purchase screen: sets caseId to 1, and every feedback field stays null.
     */
    constructor(
        listState: LazyListState?,
        listScope: SnapshotStateList<*>?,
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

    override fun invoke(
        composer: Composer, changed: Int,
    ) {
        when (caseId) {
            0 -> {
                // Case 0 may skip when changed masked with 0xb equals 2 and the composer is
                // skipping. Case 1 never makes this check.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Built once, outside AnimatedContent. The view model and verdict must be
                // non-null, or the !! throws. A null modifier falls back to the plain Modifier.
                val bodyLambda = ScreenContentLambda(
                    case0Modifier ?: Modifier,
                    case0ViewModel!!,
                    case0Verdict!!,
                    case0OnRetry as () -> Unit,
                    case0OnKeepSinging as () -> Unit,
                    case0OnHome as () -> Unit,
                    flags,
                )
                // Fades with ContentTransitionDefault whenever the outcome changes, and the
                // outcome itself serves as the content key. The outcome handed to the body must
                // not be null, or it!! throws.
                composer.render { AnimatedContent(
                    case0Outcome,
                    Modifier,
                    ContentTransitionDefault,
                    Alignment.TopStart,
                    "",
                    { it },
                ) { bodyLambda(this, it!!) } }
            }

            else -> {
                // Reached for caseId 1. As in DelegatingComposable, the flags get their lowest bit
                // set and pass through updateChangedFlags.
                ComposeUtils.PurchaseContent(
                    case1ListState,
                    case1ListScope,
                    case1Config,
                    case1Title,
                    case1OnStartClick,
                    case1OnBackClick,
                    case1OnPurchaseClick,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
        }
    }
}
