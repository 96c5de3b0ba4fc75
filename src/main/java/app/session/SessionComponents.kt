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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.onboarding.OnboardingStep
import app.talbevan.ui.ComposeTextFieldLambda
import app.talbevan.ui.SwitchableImageLambda
import app.talbevan.ui.SwitchableSizedLambda
import com.melnora.simplysingdroid.R
import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieClipSpec
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

/** Screens that log their view: the sign-in screen's modes (app/signin/SignInModeContent); pieces of other screens. */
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

    /**
     * [items] one a line, in [style] and the colour [color] (Compose's packed value), at most [maxLines] lines each,
     * each line with [lineModifier], in a column tagged with [step]'s screen id ("onboarding_" and its lowercased name:
     * the speech celebration's heading, [OnboardingStep.VOICE]). [defaults] is handed on to the restart,
     * ComposeTextFieldLambda.
     */
    @JvmStatic
    fun ComposeTextField(
        items: List<Any>, modifier: Modifier, step: OnboardingStep, maxLines: Int, lineModifier: Modifier, style: TextStyle,
        color: Long, composer: Composer, changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1316297641)
        restartComposer.render {
            Column(modifier.testTag("onboarding_" + step.name.lowercase())) {
                items.forEach { Text(it.toString(), lineModifier, Color(color.toULong()), maxLines = maxLines, style = style) }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            ComposeTextFieldLambda(items, modifier, step, maxLines, lineModifier, style, color, changed, defaults)
        )
    }

    /** The high chest step's troubleshooting picture (its shouts of 'Hey'), [size] dp square, at [alpha]; SwitchableImageLambda 0 restarts it. */
    @JvmStatic
    fun SwitchableImage(size: Float, modifier: Modifier, alpha: Float, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1316297640)
        restartComposer.render {
            Image(painterResource(R.drawable.troubleshoot_hey), null, modifier.size(size.dp).alpha(alpha))
        }
        restartComposer.endRestartGroup()?.updateScope(SwitchableImageLambda(size, modifier, alpha, changed, defaults, 0))
    }

    /** The high head step's troubleshooting picture (its woo-hoo), as [SwitchableImage]; SwitchableImageLambda 1 restarts it. */
    @JvmStatic
    fun _switchableImage(size: Float, modifier: Modifier, alpha: Float, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1316297639)
        restartComposer.render {
            Image(painterResource(R.drawable.troubleshoot_woohoo), null, modifier.size(size.dp).alpha(alpha))
        }
        restartComposer.endRestartGroup()?.updateScope(SwitchableImageLambda(size, modifier, alpha, changed, defaults, 1))
    }

    /** A gap [size] dp high in a column (a range step's, above its record button); SwitchableSizedLambda 0 restarts it. */
    @JvmStatic
    fun SwitchableSized(size: Float, changed: Int, defaults: Int, composer: Composer, modifier: Modifier) {
        val restartComposer = composer.startRestartGroup(-1316297638)
        restartComposer.render { Spacer(modifier.height(size.dp)) }
        restartComposer.endRestartGroup()?.updateScope(SwitchableSizedLambda(modifier, size, changed, defaults))
    }

    /**
     * One star of the song result (app/talbevan/ui/StarAnimationCoroutine): its Lottie animation ([rawRes]) plays in full
     * on [container] (the star's place), then on [star] up to [progress] (its part of the rating, 0 to 1).
     */
    @JvmStatic
    suspend fun playStar(context: Context, progress: Float, container: LottieAnimatable, star: LottieAnimatable, rawRes: Int) {
        val composition = LottieCompositionFactory.fromRawResSync(context, rawRes).value ?: return
        container.animate(composition)
        if (progress > 0f) star.animate(composition, clipSpec = LottieClipSpec.Progress(0f, progress))
    }

    /** The song result's CLOSE (app/compose/content/SongResultDispatch's last kind): [onClick] while [enabled]. */
    @Composable
    fun ActionButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
        TextButton(onClick, modifier, enabled) { Text("CLOSE") }
    }
}
