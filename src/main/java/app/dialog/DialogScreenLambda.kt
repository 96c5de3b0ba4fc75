/*
 * Renders one of three screens as a composable function value, chosen by branch. The five
 * constructor values are untyped, and each branch casts them to the types it needs. A caller must
 * pass the matching types for that branch, or a ClassCastException follows. Each branch first
 * skips its body when the changed bits allow it. Branches 1 and 2 build their layout inline inside
 * render and wire clicks to DeleteAccountActions or ViewActionRunner. The last branch reads four
 * states and hands their values and the add-profile handlers to ComposeUtils.AddProfileContent.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.account.ui.DeleteAccountActions
import app.components.CommonComponents
import app.compose.render
import app.theme.basisGroteskFontFamily
import app.theme.byrdFontFamily
import app.ui.components.PrimaryButton
import app.ui.scaledFontSize
import app.ui.ComposeUtils
import androidx.compose.ui.graphics.ImageBitmap as BitmapImage
import app.profile.ui.AddProfileClickHandler
import app.profile.ui.AddProfileSubmitHandler
import com.melnora.simplysingdroid.ui.profile.AddProfileViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.state.StateUpdater
import app.strings.constants.StringConstants
import androidx.compose.ui.text.TextStyle
import app.theme.ColorPalette
import androidx.compose.ui.Modifier
import app.ui.actions3.ViewActionRunner
import com.melnora.simplysingdroid.ui.account.DeleteAccountViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlin.Pair
import kotlin.Unit

// The first commit casts to the state types without their type argument.
private typealias MutableStateValue = MutableState<Any?>
/**
 * Read-only counterpart used for the message, alert and add-profile states. Their values are cast
 * to String, Pair or ImageBitmap at each use.
 */
private typealias StateValue = State<*>

/**
 * Composable content shared by several screens; [branch] selects the delete-account screen (1),
 * the vocal-range intro (2) or the add-profile screen (other: the name, avatar and the two message
 * states of an [AddProfileViewModel]). Case 0, the dialog host entry of
 * navigation-compose, waits in pending/ (DialogScreenLambda.library.kt).
 */
class DialogScreenLambda(
    private val entry: Any,
    private val modifier: Any,
    private val model: Any,
    private val state: Any,
    private val action: Any,
    private val branch: Int,
) : (Composer, Int) -> Unit {

    // Copies the constructor values into locals before branching. What each local means depends on
    // branch: for example, modifier is the typed-text state in branch 1, the view model in branch
    // 2 and the avatar state otherwise.
    override fun invoke(composer: Composer, changed: Int) {
        val columnAlignment = Alignment.CenterHorizontally
        val zero = 0
        val base = Modifier.Companion
        val currentAction = this.action
        val currentModifier = modifier
        val currentState = this.state
        val currentModel = this.model
        val currentEntry = this.entry
        when (branch) {
        1 -> {
            // The body is skipped only when changed masked with 0xb equals 2 and the composer
            // reports skipping. For example, changed 6 masks to 2 and may skip, while changed 3
            // masks to 3 and always runs.
            if ((changed and 0xb) == 2) {
                val impl = composer as ComposerImpl
                if (impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
            }
            // entry is the caller's Modifier here. The background is applied before the 16 dp
            // padding, so the padding sits inside the coloured area rather than outside it.
            val backgroundModifier = (currentEntry as Modifier).fillMaxSize().background(ColorPalette.backgroundPrimary)
            val sidePadding = 16f
            val columnModifier = backgroundModifier.padding(sidePadding.dp)
            // In this branch, modifier holds the typed confirmation text, while state and action
            // hold the optional message and alert pairs.
            val confirmationText = currentModifier as MutableStateValue
            val model = currentModel as DeleteAccountViewModel
            val messageDialog = currentState as StateValue
            val alertDialog = currentAction as StateValue
            val impl = composer as ComposerImpl
            // The column below holds the page; its content runs on the column's own composer.
            impl.render { Column(columnModifier, Arrangement.Top, columnAlignment) {
            val impl = currentComposer
            // Close button: 16 dp top and end padding, then a 20 dp square inside that padding,
            // aligned to the column's end edge.
            val closeBase = base.padding(top = sidePadding.dp, end = sidePadding.dp)
            val largeGap = 20f
            val closeSized = closeBase.size(largeGap.dp)
            val closeAlignment = Alignment.End
            val closeModifier = closeSized.align(closeAlignment)
            // DeleteAccountActions pairs the view model with a selector: 0 for close, 1 and 2 for
            // the two dialogs, 3 for confirm and 4 for cancel.
            CommonComponents.CloseButton(DeleteAccountActions(model, 0), closeModifier, impl, 0, 0)
            val message = messageDialog.value as Pair<*, *>?
            impl.startReplaceableGroup(1086444398)
            // The dialog appears only while the state holds a pair, and both parts of that pair
            // must be Strings. The replaceable group around it keeps the composition's slots
            // consistent whether or not the dialog is shown.
            if (message != null) {
                CommonComponents.MessageDialog(null, message.first as String, message.second as String, 0, "OK", DeleteAccountActions(model, 1), impl, 24576, 9)
            }
            impl.endReplaceableGroup()
            val alert = alertDialog.value as Pair<*, *>?
            impl.startReplaceableGroup(1086444733)
            // Same pattern as the message dialog, but it passes null instead of "OK" and uses
            // action selector 2.
            if (alert != null) {
                CommonComponents.MessageDialog(null, alert.first as String, alert.second as String, 0, null, DeleteAccountActions(model, 2), impl, 0, 25)
            }
            impl.endReplaceableGroup()
            // The title uses the heading font at Black weight, centred. The text styles below
            // switch to the body font and differ only in size and weight.
            val headingFont = byrdFontFamily
            val heavy = FontWeight.Black
            val textColor = ColorPalette.backgroundPrimaryFont
            val titleSize = scaledFontSize(30)
            val titleStyle = TextStyle(color = textColor, fontSize = titleSize, fontWeight = heavy, fontFamily = headingFont, textAlign = TextAlign.Center)
            val smallGap = 10f
            Text("Are you sure?", base.padding(bottom = smallGap.dp), style = titleStyle)
            // These words are passed as the highlights for the StringConstants message below.
            val highlights = listOf("all Acme apps")
            val bodyFont = basisGroteskFontFamily
            val medium = FontWeight.Medium
            val noticeSize = scaledFontSize(20)
            val noticeStyle = TextStyle(color = textColor, fontSize = noticeSize, fontWeight = medium, fontFamily = bodyFont, textAlign = TextAlign.Center)
            CommonComponents.HighlightedText(base.padding(bottom = smallGap.dp), StringConstants.highlightedMessage, highlights, noticeStyle, impl, 0)
            val warningSize = scaledFontSize(20)
            val warningColor = textColor
            val warningFont = bodyFont
            val warningStyle = TextStyle(color = warningColor, fontSize = warningSize, fontWeight = heavy, fontFamily = warningFont, textAlign = TextAlign.Center)
            Text("You can\u2019t reverse this action.", base.padding(bottom = 26.dp), style = warningStyle)
            val deleteHighlights = listOf("DELETE")
            val promptSize = scaledFontSize(20)
            val promptStyle = TextStyle(color = warningColor, fontSize = promptSize, fontWeight = medium, fontFamily = warningFont, textAlign = TextAlign.Center)
            CommonComponents.HighlightedText(base.padding(bottom = 12.dp), "Type DELETE to continue", deleteHighlights, promptStyle, impl, 0)
            val fieldModifier = base.padding(bottom = largeGap.dp)
            // The field shows the state's current value, so the state must hold a String or the
            // cast fails.
            val typedText = confirmationText.value as String
            impl.startReplaceableGroup(1157296644)
            // changed compares the state object, not its text. The remembered updater is therefore
            // rebuilt only when a different state instance arrives or nothing is stored yet, and
            // typing alone reuses the same StateUpdater.
            val stateChanged = impl.changed(confirmationText)
            var onValueChange = impl.rememberedValue()
            if (stateChanged || onValueChange === Composer.Empty) {
                onValueChange = StateUpdater(confirmationText, 2)
                impl.updateRememberedValue(onValueChange)
            }
            impl.endReplaceableGroup()
            OutlinedTextField(typedText, onValueChange as (String) -> Unit, fieldModifier.fillMaxWidth(), singleLine = true)
            // This weighted spacer takes the leftover height, pushing the confirm button and the
            // cancel link to the bottom of the page.
            Spacer(base.weight(1.0f))
            val confirmColor = ColorPalette.redSecondary
            // Confirm is enabled only on an exact, case-sensitive match: "DELETE" enables it,
            // while "delete" or "DELETE " leaves it disabled.
            val confirmEnabled = (confirmationText.value as String) == "DELETE"
            CommonComponents.ColoredButton(confirmColor, "CONFIRM", base.fillMaxWidth().padding(bottom = smallGap.dp), confirmEnabled, DeleteAccountActions(model, 3), impl, 0)
            val underline = TextDecoration.Underline
            val cancelColor = ColorPalette.backgroundSecondaryFont
            val cancelSize = scaledFontSize(18)
            val cancelStyle = TextStyle(color = cancelColor, fontSize = cancelSize, fontWeight = medium, fontFamily = bodyFont)
            // Padding comes before clickable, so the touch area excludes the 16 dp bottom gap.
            Text("Cancel", base.padding(bottom = sidePadding.dp).clickable(onClick = DeleteAccountActions(model, 4)), textDecoration = underline, style = cancelStyle)
            // Closes the column and the render block.
            } }
        }
        2 -> {
            if ((changed and 0xb) == 2) {
                val impl = composer as ComposerImpl
                if (impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
            }
            // In branch 2, entry is the Modifier, modifier is the view model, model is a label
            // string, state is a callback and action is the range state.
            val screenModifier = currentEntry as Modifier
            val model = currentModifier as BaseSimplyViewModel
            val label = currentModel as String
            val function = currentState as Function0<Unit>
            val rangeState = currentAction as MutableStateValue
            val impl = composer as ComposerImpl
            val boxAlignment = Alignment.TopStart
            // The outer Box uses a plain Modifier aligned top-start. The caller's modifier is
            // applied to the inner column and image box instead.
            impl.render { Box(base, boxAlignment) {
            val filled = screenModifier.fillMaxSize()
            val background = ColorPalette.backgroundPrimary
            val columnModifier = filled.background(background)
            Column(columnModifier, Arrangement.Top, columnAlignment) {
            Spacer(base.padding(top = 50.dp))
            val textColor = ColorPalette.backgroundPrimaryFont
            val heavy = FontWeight.Black
            val titleStyle = TextStyle(color = textColor, fontSize = scaledFontSize(36), fontWeight = heavy, fontFamily = byrdFontFamily)
            val horizontalPadding = 30f
            Text("What's your vocal range?", base.padding(horizontal = horizontalPadding.dp), textAlign = TextAlign.Center, style = titleStyle)
            val gap = 16f
            val buttonPadding = gap
            Spacer(base.padding(bottom = gap.dp))
            val bodyFont = basisGroteskFontFamily
            val subtitleSize = scaledFontSize(20)
            val subtitleStyle = TextStyle(color = textColor, fontSize = subtitleSize, fontFamily = bodyFont)
            Text("Let\u2019s find out in a few simple steps", base.padding(horizontal = horizontalPadding.dp), textAlign = TextAlign.Center, style = subtitleStyle)
            // This spacer and the one after the image box both have weight 1. They split the
            // leftover height equally, so the image box sits midway between the subtitle and the
            // button.
            Spacer(base.weight(1.0f))
            // The image box starts from the caller's modifier and takes 70 percent of the
            // available height. Both images inside it are centred, so they overlap.
            val imageBoxModifier = screenModifier.fillMaxHeight(0.7f).fillMaxWidth().background(background)
            Box(imageBoxModifier, boxAlignment) {
            val boxScope = this
            Image(painterResource(com.melnora.simplysingdroid.R.drawable.voice_range_person), null, with(boxScope) { base.align(Alignment.Center) })
            // The second image is drawn over the first, shifted by 56 dp of start padding.
            Image(painterResource(com.melnora.simplysingdroid.R.drawable.range_none), null, with(boxScope) { base.align(Alignment.Center) }.padding(start = 56.dp))
            }
            Spacer(base.weight(1.0f))
            // The button padding is 16 dp horizontally and 32 dp vertically. ViewActionRunner
            // receives the model, label, callback and range state plus selector 7, and a new
            // instance is built on each recomposition.
            PrimaryButton("FIND MY VOCAL RANGE", base.fillMaxWidth().padding(buttonPadding.dp, 32f.dp), onClick = ViewActionRunner(model, label, function, rangeState, 7))
            // The first brace closes the column, the second the outer box and the render block.
            }
            } }
        }
        else -> {
            if ((changed and 0xb) == 2) {
                val impl = composer as ComposerImpl
                if (impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
            }
            // This branch only reads states and forwards them. Reading each value during
            // composition subscribes to it, so a change to the name, the avatar or either message
            // pair recomposes this call.
            val model = currentModel as AddProfileViewModel
            // The name must be a String, while the avatar and both pairs may be null. Four click
            // handlers (0 to 3) and two submit handlers (0 and 1) are created from the model, and
            // 64 is passed as the changed bits.
            ComposeUtils.AddProfileContent((currentEntry as StateValue).value as String, ((currentModifier as StateValue).value as BitmapImage?), AddProfileClickHandler(model, 0), AddProfileSubmitHandler(model, 0), AddProfileClickHandler(model, 1), (currentState as StateValue).value as Pair<*, *>?, (currentAction as StateValue).value as Pair<*, *>?, AddProfileClickHandler(model, 2), AddProfileSubmitHandler(model, 1), AddProfileClickHandler(model, 3), composer, 64)
        }
    }
}
}
