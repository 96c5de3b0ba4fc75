package app.ui2

import actions.SettingsCallback
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import dimens.AppDimens
import handlers.DismissCallback
import theme.AppColors
import theme.AppFonts
import units.scaledSp
import widgets.CloseButton
import widgets.PrimaryButton

/**
 * The two constructors put different values into the same untyped fields, and variant says which
 * casts in invoke apply.
 */
class AudioPermissionScreen private constructor(
    val variant: Int,
    val subject: Any?,
    val granted: Boolean,
    val action: Any?,
    val config: Any?,
    val payload: Any?,
    val slot: Any?,
) {
    constructor(
        modifier: Modifier,
        granted: Boolean,
        model: BaseSimplyViewModel,
        onClick: () -> Unit,
        context: Context,
    ) : this(1, modifier, granted, model, "no_audio_permissions", onClick, context)

    constructor(
        leading: (@Composable () -> Unit)?,
        colors: r0_2,
        enabled: Boolean,
        trailing: (@Composable () -> Unit)?,
        text: @Composable () -> Unit,
    ) : this(0, leading, enabled, trailing, text, colors, b0.n1_2.a)

    @Composable
    operator fun invoke() {
        // The casts must match the constructor that set variant, or they throw ClassCastException.
        when (variant) {
            0 -> {
                val leading = subject as (@Composable () -> Unit)?
                val colors = payload as r0_2
                if (leading != null) {
                    // Here granted is the enabled flag: b, a and c when enabled, and e, d and f
                    // otherwise.
                    val iconColor = if (granted) colors.b else colors.e
                    CompositionLocalProvider(c0_2.a provides iconColor) { ContainerContent(leading, 0)() }
                }
                val textColor = rememberUpdatedState(if (granted) colors.a else colors.d)
                val trailing = action as (@Composable () -> Unit)?
                CompositionLocalProvider(c0_2.a provides textColor.value) {
                    // The text row gets the same leading and trailing slots, under the text color.
                    v.u0_2(slot as RowScope, leading, trailing, config as @Composable () -> Unit, 1)
                        .invoke(currentComposer, 0)
                }
                if (trailing != null) {
                    val iconColor = if (granted) colors.c else colors.f
                    CompositionLocalProvider(c0_2.a provides iconColor) { ContainerContent(trailing, 1)() }
                }
            }
            else -> {
                // The background is added after the caller's modifier, so it paints inside any
                // padding the caller set.
                val modifier = (subject as Modifier).background(AppColors.background)
                val model = action as BaseSimplyViewModel
                val reason = config as String
                val onClose = payload as () -> Unit
                val context = slot as Context
                Column(modifier = modifier) {
                    // Weight 1 lets the box take all height the button leaves, which keeps the
                    // button at the bottom.
                    Box(modifier = Modifier.weight(1f)) {
                        CloseButton(
                            DismissCallback(model, reason, onClose, 0),
                            Modifier.size(70.dp).align(Alignment.TopEnd).padding(16.dp),
                        )
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text("\ud83c\udfa4\ud83e\udd7a", fontSize = scaledSp(60))
                            Text(
                                "Vocalia needs to access your microphone",
                                modifier = Modifier.padding(16.dp),
                                style = TextStyle(
                                    color = AppColors.title,
                                    fontSize = scaledSp(28),
                                    fontWeight = o2.e0_2.l,
                                    fontFamily = AppFonts.main,
                                    textAlign = TextAlign.Center,
                                ),
                            )
                            Text(
                                "Go to your device settings and enable microphone permissions",
                                style = TextStyle(
                                    color = AppColors.subtitle,
                                    fontSize = scaledSp(24),
                                    fontWeight = o2.e0_2.i,
                                    fontFamily = AppFonts.main,
                                    textAlign = TextAlign.Center,
                                ),
                            )
                        }
                    }
                    PrimaryButton(
                        "GO TO SETTINGS",
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = if (granted) AppDimens.bottomPadding else 0.dp,
                            ),
                        onClick = SettingsCallback(model, reason, context, 5),
                    )
                }
            }
        }
    }
}
