package app.session

import analytics.ScreenViewEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.render
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.dp
import app.talbevan.ui.SpacedRowLambda
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

/** Screens that log their view: the sign-in screen's modes (app/signin/SignInModeContent). */
object SessionComponents {
    /**
     * Logs the view of [screenName] (with [screenDetail]) once it shows and each time it changes, and shows [content].
     * Bits 2 and 3 of [defaults]: the detail and the modifier left to their defaults.
     */
    @JvmStatic
    fun TrackedScreen(
        viewModel: BaseSimplyViewModel,
        screenName: String,
        screenDetail: String?,
        modifier: Modifier?,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1216540331)
        restartComposer.render {
            val detail = screenDetail.takeIf { defaults and 4 == 0 }
            LaunchedEffect(screenName, detail) { viewModel.analyticsLogger.log(ScreenViewEvent(screenName, detail)) }
            Box(modifier.takeIf { defaults and 8 == 0 } ?: Modifier) { content.invoke(currentComposer, 0) }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            TrackedScreen(viewModel, screenName, screenDetail, modifier, content, c, changed or 1, defaults)
        }
    }

    /** [first] and [second] side by side, [spacing] dp apart (a card's buttons); SpacedRowLambda restarts it. */
    @JvmStatic
    fun SpacedRow(spacing: Float, first: ComposableLambda, second: ComposableLambda, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1437027312)
        restartComposer.render {
            Row(horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
                first.invoke(currentComposer, 0)
                second.invoke(currentComposer, 0)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(SpacedRowLambda(spacing, first, second, changed))
    }
}
