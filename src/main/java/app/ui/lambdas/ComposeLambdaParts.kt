package app.ui.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.render
import app.compose.content.ItemContentLambda
import app.composables.ComposeUtils
import app.dalteza.SingingExerciseViewModel
import app.navigation.NavigationDestination
import app.session.SessionComponents
import com.melnora.simplysingdroid.R
import app.talbevan.ui.CardVariant
import app.talbevan.ui.LabelStyle
import app.theme.ColorPalette
import cards.LabelText
import cards.SpeechCheckCard
import com.melnora.simplysingdroid.model.onboarding.OnboardingQuestionConfig
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.library.LibraryViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel

// What ComposeLambda's cases call under R8 names: foundation's LazyVerticalGrid, material3's Icon and
// foundation's clickable in the decompiled calling convention (the defaults' bits mark the arguments left
// to their defaults), and the app's own pieces the first commit doesn't hold, written plainly.

/** LazyVerticalGrid with an explicit composer; each null or defaulted argument takes the library's default. */
fun lazyVerticalGrid(
    columns: GridCells,
    modifier: Modifier?,
    state: LazyGridState?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?,
    horizontalArrangement: Arrangement.Horizontal?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: LazyGridScope.() -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = composer.render {
    val reverse = reverseLayout && defaults and 16 == 0
    LazyVerticalGrid(
        columns,
        modifier ?: Modifier,
        state ?: rememberLazyGridState(),
        contentPadding ?: PaddingValues(0.dp),
        reverse,
        verticalArrangement ?: if (!reverse) Arrangement.Top else Arrangement.Bottom,
        horizontalArrangement ?: Arrangement.Start,
        flingBehavior ?: ScrollableDefaults.flingBehavior(),
        userScrollEnabled || defaults and 256 != 0,
        content,
    )
}

/** material3's Icon of [icon] with an explicit composer. */
fun iconOf(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) =
    composer.render { Icon(icon, contentDescription, modifier, tint) }

/** [modifier] clickable, running [onClick]; bit 1 of [defaults] leaves it enabled. */
fun clickableOf(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, defaults: Int): Modifier =
    modifier.clickable(enabled || defaults and 1 != 0, onClick = onClick)

/**
 * The library's search field: [value] in a single line, "Search" until something is typed, each change
 * handed to [onValueChange]. Bit 4 of [defaults] leaves [color] (the text's) to the theme's.
 */
fun SearchField(value: String, modifier: Modifier, color: Long, onValueChange: (String) -> Unit, composer: Composer, changed: Int, defaults: Int) {
    val restartComposer = composer.startRestartGroup(-1744466427)
    restartComposer.render {
        val textColor = if (defaults and 4 != 0) ColorPalette.backgroundPrimaryFont else Color(color.toULong())
        OutlinedTextField(value, onValueChange, modifier, placeholder = { Text("Search", color = textColor) }, singleLine = true)
    }
    restartComposer.endRestartGroup()?.updateScope { c, _ -> SearchField(value, modifier, color, onValueChange, c, changed or 1, defaults) }
}

/**
 * The library search row's actions: kind 26, the field's change, keeps the text and, once something is typed,
 * opens the search (library_search) where the songs are searched; kind 0, the search icon, logs the button and
 * opens the search.
 */
class LibrarySearchAction(private val model: LibraryViewModel, private val kind: Int, private val text: State<*>?) : () -> Unit, (String) -> Unit {
    override fun invoke() {
        model.trackButton("search", model.screenName)
        model.selectedSectionState.value = NavigationDestination("library_search")
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(typed: String) {
        (text as MutableState<String>).value = typed
        if (kind == 26 && typed.isNotEmpty()) model.selectedSectionState.value = NavigationDestination("library_search")
    }
}

/**
 * The onboarding's selection grid: each option of [config] as the first commit's card, app.compose.content.ItemContentLambda
 * 1 (multi-selection, kind 8: [selection] holds the picked ids) or 2 (single selection, kind 9: the one picked).
 */
class SelectionGridContent(
    private val config: OnboardingQuestionConfig,
    private val selection: State<*>,
    private val scope: BoxWithConstraintsScope,
    private val viewModel: BaseSimplyViewModel,
    private val kind: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        grid.items(config.buttonList.size) { index ->
            ItemContentLambda(config.buttonList, selection, scope, viewModel, if (kind == 8) 1 else 2)(this, index)
        }
    }
}

/**
 * A vocal range step's troubleshooting message: its picture ([imageResId]) over a card with [header],
 * [message] and Try again, which runs [onDismiss] ([onConfirm] when given). Bit 3 of [defaults]: the modifier.
 */
fun TroubleshootingMessage(
    imageResId: Int, header: String, message: String, modifier: Modifier?, onDismiss: () -> Unit, onConfirm: (() -> Unit)?,
    composer: Composer, changed: Int, defaults: Int
) {
    val restartComposer = composer.startRestartGroup(-1201954610)
    restartComposer.render {
        Column(modifier.takeIf { defaults and 8 == 0 } ?: Modifier) {
            // The shouts' and the woo-hoo's pictures are the steps' own (SwitchableImageLambda 0 and 1 restart them).
            when (imageResId) {
                R.drawable.troubleshoot_hey -> SessionComponents.SwitchableImage(120f, Modifier, 1f, currentComposer, 0, 0)
                R.drawable.troubleshoot_woohoo -> SessionComponents._switchableImage(120f, Modifier, 1f, currentComposer, 0, 0)
                0 -> {}
                else -> Image(painterResource(imageResId), null, Modifier.size(120.dp))
            }
            SpeechCheckCard(CardVariant.Error, header, message, "Try again", "", 0, onDismiss, onConfirm ?: onDismiss, currentComposer, 0, 0)
        }
    }
    restartComposer.endRestartGroup()?.updateScope { c, _ ->
        TroubleshootingMessage(imageResId, header, message, modifier, onDismiss, onConfirm, c, changed or 1, defaults)
    }
}

/** The troubleshooting message's Try again (kind 1): logged on [screenName], then the message goes. */
class TroubleshootingDismissAction(private val model: SingingExerciseViewModel, private val screenName: String, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        model.logButtonClick("try_again", screenName)
        model.errorDialog.value = null
    }
}

/** The speech check's Skip, in the highlight colour while [highlighted] (the check points it out). */
fun SkipButton(modifier: Modifier, highlighted: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    val restartComposer = composer.startRestartGroup(-1416212250)
    restartComposer.render {
        TextButton(onClick, modifier) {
            val color = if (highlighted) ColorPalette.highlight else ColorPalette.backgroundPrimaryFont
            LabelText("Skip", null, color.value.toLong(), Color.Transparent.value.toLong(), LabelStyle.Button, currentComposer, 0, 2)
        }
    }
    restartComposer.endRestartGroup()?.updateScope { c, _ -> SkipButton(modifier, highlighted, onClick, c, changed or 1, defaults) }
}
