package views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.render
import app.theme.ColorPalette
import app.ui.ComposableBuilderLambda
import com.melnora.simplysingdroid.model.profiles.Profile

object ViewKit {
    /**
     * One singer profile: its nickname, which a tap hands to [onClick] while
     * [enabled]; the active profile is shown disabled, marked "(active)". Its restart lambda is the
     * first commit's ComposableBuilderLambda 3.
     */
    @JvmStatic
    fun ProfileEntry(profile: Profile, enabled: Boolean, onClick: (Profile) -> Unit, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1760234911)
        restartComposer.render {
            Text(
                profile.profilePersonalInfo?.nickname.orEmpty() + if (enabled) "" else " (active)",
                Modifier.fillMaxWidth().clickable(enabled) { onClick(profile) }.padding(vertical = 16.dp),
                color = ColorPalette.backgroundPrimaryFont,
                style = MaterialTheme.typography.bodyLarge,
            )
            HorizontalDivider(color = ColorPalette.neutralGrey)
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableBuilderLambda(profile, enabled, onClick, changed, 3))
    }

    /**
     * [text] in [color] and [style]: the label of a row (app/ui/ComposableBuilderLambda's default kind). The font,
     * spacing, decoration, alignment and line arguments it is handed are all left at their defaults.
     */
    @JvmStatic
    fun Label(
        text: String, modifier: Modifier, color: Color, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, maxLines: Int, minLines: Int, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.render {
        Text(text, modifier, color, style = style)
    }
}
