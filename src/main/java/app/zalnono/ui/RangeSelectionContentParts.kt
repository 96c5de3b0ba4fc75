package app.zalnono.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.compose.render
import app.theme.ColorPalette

/**
 * The names the journey's range panel (RangeSelectionContent) reads its parts under: compose's State (its decompiler's
 * ValueHolder and MutationHolder without their type argument), the composer's groups and slots, its alignments.
 */
typealias ValueHolder = State<*>
typealias MutationHolder = State<*>

/** Whether the composer may skip this composition (its `skipping`). */
internal fun Composer.shouldSkip(): Boolean = skipping

internal fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

internal fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** The remembered value at this place (the composer's next slot). */
internal fun Composer.nextSlot(): Any? = rememberedValue()

/** The empty slot's marker. */
internal val Composer.Companion.EMPTY: Any get() = Empty

internal val Modifier.Companion.INSTANCE: Modifier get() = this

/** The panel's Skip. */
internal val ColorPalette.skipColor: Color get() = backgroundSecondaryFont

/** Where the panel places its parts: the boxes' content at the top, the column centred, the close at its end, Skip at the top. */
internal object Alignments {
    val boxContent: Alignment = Alignment.TopStart
    val columnContent: Alignment.Horizontal = Alignment.CenterHorizontally
    val closeButton: Alignment.Horizontal = Alignment.End
    val skipButton: Alignment = Alignment.TopStart
}

internal object ComposeHelpers {
    /** The back action of [onClose], remembered in the composer's current slot. */
    @JvmStatic
    fun rememberAction(onClose: Function0<Unit>, @Suppress("UNUSED_PARAMETER") kind: Int, composer: Composer): Any {
        val action: () -> Unit = { onClose() }
        composer.updateRememberedValue(action)
        return action
    }
}

/**
 * A text of the range panel while it is shown: the name of the preview playing (kinds 1, 2, 4 and 5: the low one's and
 * the high one's) or the song's lowest note (3).
 */
class StatusTextContent(val state: State<*>, val kind: Int) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.render {
        // The text fades out after it was cleared, so an empty one is drawn then.
        val text = (state.value as String?).orEmpty()
        Box(Modifier.fillMaxSize(), contentAlignment = if (kind % 3 == 2) Alignment.TopCenter else Alignment.BottomCenter) {
            Text(text, Modifier.fillMaxWidth(), ColorPalette.backgroundPrimaryFont, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** The range panel's hint while no preview plays: the song's lowest and highest notes. */
class HintContent(val lowest: State<*>, val kind: Int, val highest: State<*>) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.render {
        val low = (lowest.value as String?).orEmpty()
        val high = (highest.value as String?).orEmpty()
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            if (low.isNotEmpty() || high.isNotEmpty()) {
                Text("$low \u2013 $high", Modifier.fillMaxWidth(), ColorPalette.backgroundSecondaryFont, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
