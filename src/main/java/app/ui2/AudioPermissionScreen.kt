/*
 * Draws a full-screen prompt about the missing microphone permission: a close button and a
 * centered message fill the space above a settings button. The public constructor stores its
 * arguments in untyped fields, and invoke casts them back before building the layout. Both buttons
 * get the view model and the same reason string.
 */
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
import app.theme.Dimensions as AppDimens
import app.ui.actions.DismissAction as DismissCallback
import app.theme.ColorPalette
import app.theme.basisGroteskFontFamily
import androidx.compose.ui.text.font.FontWeight
import app.ui.scaledFontSize as scaledSp
import widgets.CloseButton
import app.ui.components.PrimaryButton

/**
 * Private, so instances come from the constructor below, whose argument order the casts in invoke
 * depend on: subject is the Modifier, action the view model, config the reason, payload the close
 * callback and slot the Context.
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
    /**
     * Fixes variant at 1 and the reason at "no_audio_permissions".
     */
    constructor(
        modifier: Modifier,
        granted: Boolean,
        model: BaseSimplyViewModel,
        onClick: () -> Unit,
        context: Context,
    ) : this(1, modifier, granted, model, "no_audio_permissions", onClick, context)

    @Composable
    operator fun invoke() {
        // Every variant falls to the else branch, and a field of the wrong type would make its
        // cast throw ClassCastException during composition.
        when (variant) {
            else -> {
                // The background comes after the caller's modifier in the chain, so any padding
                // set there surrounds the colored area.
                val modifier = (subject as Modifier).background(ColorPalette.backgroundPrimary)
                val model = action as BaseSimplyViewModel
                val reason = config as String
                val onClose = payload as () -> Unit
                val context = slot as Context
                Column(modifier = modifier) {
                    // Weight 1f gives this box all the height the button leaves, which keeps the
                    // button at the bottom.
                    Box(modifier = Modifier.weight(1f)) {
                        // Size comes before padding, so 16 dp of the 70 dp square goes to each
                        // side and the button itself gets 38 dp.
                        CloseButton(
                            DismissCallback(model, reason, onClose, 0),
                            Modifier.size(70.dp).align(Alignment.TopEnd).padding(16.dp),
                        )
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text("\ud83c\udfa4\ud83e\udd7a", fontSize = scaledSp(60))
                            // Only the title carries padding, 16 dp on all sides, which spaces it
                            // from the emoji above and the instructions below.
                            Text(
                                "Vocalia needs to access your microphone",
                                modifier = Modifier.padding(16.dp),
                                style = TextStyle(
                                    color = ColorPalette.backgroundPrimaryFont,
                                    fontSize = scaledSp(28),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = basisGroteskFontFamily,
                                    textAlign = TextAlign.Center,
                                ),
                            )
                            Text(
                                "Go to your device settings and enable microphone permissions",
                                style = TextStyle(
                                    color = ColorPalette.backgroundSecondaryFont,
                                    fontSize = scaledSp(24),
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = basisGroteskFontFamily,
                                    textAlign = TextAlign.Center,
                                ),
                            )
                        }
                    }
                    // granted affects nothing but this bottom padding. SettingsCallback also
                    // receives the Context, which the close action does not.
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
