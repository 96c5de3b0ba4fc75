package app.screens

import android.content.Context
import android.provider.Settings
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.graphicsLayer
import app.journey.nav.ButtonContent
import app.journey.nav.JourneyRangeContent
import androidx.compose.runtime.Composer
import app.compose.render
import app.journey.nav.ItemAnimatable
import app.theme.ColorPalette
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The pieces of the journey's stage pages that the first commit calls under these names; its
 * app/journey/nav/TextStyledContent and ButtonContent (0) hold their arguments and show them.
 */
object SessionScreens {
    /** A page's title: [text] in the colour packed in [color] (Compose's `Color.value`), bold when [bold]. */
    @Composable
    fun TitleText(text: String, bold: Boolean, modifier: Modifier, color: Long) {
        val style = MaterialTheme.typography.titleLarge
        Text(text, modifier, color = Color(color.toULong()), style = if (bold) style.copy(fontWeight = FontWeight.Bold) else style)
    }

    /**
     * A page's ways on: [label] (a filled button when [isFilled], else outlined) runs [onClick], Back
     * beneath it runs [onBack]; [alignment] places them (0 start, 1 centre, else end).
     */
    @Composable
    fun ActionRow(label: String, isFilled: Boolean, modifier: Modifier, alignment: Int, onClick: () -> Unit, onBack: () -> Unit) {
        val horizontal = when (alignment) {
            0 -> Alignment.Start
            1 -> Alignment.CenterHorizontally
            else -> Alignment.End
        }
        Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = horizontal) {
            if (isFilled) Button(onClick) { Text(label) } else OutlinedButton(onClick) { Text(label) }
            TextButton(onBack) { Text("Back") }
        }
    }

    /**
     * A selectable item (the first commit's app/journey/nav/ItemSelectorContent 0, through PairStateKeys):
     * [itemName] as ButtonContent 1 (SessionComponents.ContentButton, filled and ticked while [isSelected]
     * is past half way), at [scale], on [fillColor] (a Compose colour, or none), [onClicked] when [enabled].
     */
    @JvmStatic
    fun ItemButton(
        scale: ItemAnimatable, interactionSource: MutableInteractionSource, enabled: Boolean, onClicked: () -> Unit,
        fillColor: MutableState<Any?>, isSelected: ItemAnimatable, itemName: String, composer: Composer, changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1853311710)
        restartComposer.render { ItemButtonWithText(scale, interactionSource, enabled, onClicked, fillColor, isSelected, itemName, null) }
        // Restarted by the first commit's JourneyRangeContent 0.
        restartComposer.endRestartGroup()?.updateScope(
            JourneyRangeContent(scale, interactionSource, enabled, onClicked, fillColor, isSelected, itemName, changed)
        )
    }

    /** [ItemButton] with [extraText] beneath the name (ItemSelectorContent 1). */
    @Composable
    fun ItemButtonWithText(
        scale: ItemAnimatable, interactionSource: MutableInteractionSource, enabled: Boolean, onClicked: () -> Unit,
        fillColor: MutableState<Any?>, isSelected: ItemAnimatable, itemName: String, extraText: String?,
    ) {
        val selected = isSelected.value >= 0.5f
        Column(
            Modifier.graphicsLayer { scaleX = scale.value; scaleY = scale.value }
                .background((fillColor.value as? Color) ?: Color.Transparent, MaterialTheme.shapes.medium)
                .focusable(enabled, interactionSource)
        ) {
            ButtonContent(1, Modifier, { if (selected) Text("\u2713") }, itemName, selected, { if (enabled) onClicked() }, 0, 0).Content()
            if (extraText != null) Text(extraText, Modifier.padding(start = 16.dp), style = MaterialTheme.typography.bodySmall)
        }
    }

    /**
     * The tap on item [index] (the first commit's app/journey/nav/runContextLaunch): [action] records it at
     * once, [fillColor] takes the selection's colour, the item's [scale] dips and springs back and its
     * [selection] turns to 1 (already there when [index] is the [selectedIndex] tapped before: only the dip).
     * With the system's animations off ([context]'s animator duration scale 0) the values are set at once.
     */
    suspend fun animateItem(
        context: Context, scale: ItemAnimatable, index: Int, selectedIndex: Int, selection: ItemAnimatable,
        fillColor: MutableState<Any?>, action: () -> Unit,
    ) {
        action()
        fillColor.value = ColorPalette.lightSecondary.copy(alpha = 0.3f)
        val animationsOn = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
        if (!animationsOn) {
            scale.snapTo(1f)
            selection.snapTo(1f)
            return
        }
        scale.animateTo(0.92f, tween(80))
        scale.animateTo(1f, spring())
        if (index != selectedIndex) selection.animateTo(1f, tween(150))
    }
}
