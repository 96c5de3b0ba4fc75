package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp
import app.journey.nav.JourneyScreenContent
import cards.ItemCard
import com.melnora.simplysingdroid.model.billing.PurchasesDisplayConfig
import purchase.PurchaseProduct
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import app.compose.render
import app.game.level.ComposeLambda
import app.journey.nav.DelegatingComposable
import app.journey.nav.DrawWithAlphaContent
import app.theme.ColorPalette
import com.melnora.simplysingdroid.R
import courses.CourseHeader

/**
 * The previews of the journey's course card (courses.CourseHeader) and its states, with sample data; the
 * first commit restarts them through app/journey/nav/DelegatingComposable 2 to 7 (no screen of the app
 * shows a preview): a closed course (UNLOCK, the paywall's way in), loading, an error, a course with no
 * items, one at its start and one finished.
 */
object ComposeUtils {
    private const val NAME = "Getting started"
    private const val SUBTITLE = "Find your voice"

    @Composable
    private fun Items(vararg names: String) {
        Column { names.forEach { Text(it, color = ColorPalette.backgroundPrimaryFont) } }
    }

    private fun preview(composer: Composer, changed: Int, key: Int, caseId: Int, content: @Composable () -> Unit) {
        val restartComposer = composer.startRestartGroup(key)
        if (changed == 0 && restartComposer.skipping) restartComposer.skipToGroupEnd() else restartComposer.render(content)
        restartComposer.endRestartGroup()?.updateScope(DelegatingComposable(changed, caseId))
    }

    @JvmStatic
    fun PurchasePreview(composer: Composer, changed: Int) = preview(composer, changed, 1712334420, 2) {
        CourseHeader(NAME, SUBTITLE, true, false, 0, {}, { c, _ -> c.render { Items("Warm up") } }, currentComposer, 0)
    }

    @JvmStatic
    fun LoadingPreview(composer: Composer, changed: Int) = preview(composer, changed, -1985620187, 3) {
        Column {
            CircularProgressIndicator(color = ColorPalette.lightSecondary)
            labels.ResourceLabel(0, R.string.loading, Modifier, currentComposer, 0, 0)
        }
    }

    /** An error over a course: the course covered (DrawWithAlphaContent), the message beneath. */
    @JvmStatic
    fun ErrorPreview(composer: Composer, changed: Int) = preview(composer, changed, 368202570, 4) {
        Column {
            Column(Modifier.drawWithContent(DrawWithAlphaContent)) {
                CourseHeader(NAME, SUBTITLE, false, true, 0, {}, { c, _ -> c.render { Items("Warm up") } }, currentComposer, 0)
            }
            Text("Something went wrong", color = ColorPalette.backgroundSecondaryFont)
        }
    }

    @JvmStatic
    fun EmptyPreview(composer: Composer, changed: Int) = preview(composer, changed, -1154407121, 5) {
        CourseHeader(NAME, null, false, true, 0, {}, { _, _ -> }, currentComposer, 0)
    }

    @JvmStatic
    fun CompactPreview(composer: Composer, changed: Int) = preview(composer, changed, 1630149028, 6) {
        CourseHeader(NAME, SUBTITLE, false, true, 0, {}, { c, _ -> c.render { Items("Warm up") } }, currentComposer, 0)
    }

    @JvmStatic
    fun FullPreview(composer: Composer, changed: Int) = preview(composer, changed, 1032733813, 7) {
        CourseHeader(NAME, SUBTITLE, false, true, 100, {}, { c, _ -> c.render { Items("Warm up", "Breathing", "First song") } }, currentComposer, 0)
    }

    /**
     * A label of the static level (`app.journey.nav.JourneyStageScreens.PedagogyScreen`: each note line's lyric,
     * note and mark), [style] 0 the body's, 1 the title's, in at most [maxLines] lines; restarted by
     * app/game/level/ComposeLambda (kind 1).
     */
    @JvmStatic
    fun Label(text: String, style: Int, maxLines: Int, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1340226813)
        val labelModifier = modifier ?: Modifier
        restartComposer.render {
            val typography = MaterialTheme.typography
            Text(
                text, labelModifier, maxLines = maxLines,
                color = if (style == 0) ColorPalette.backgroundSecondaryFont else ColorPalette.backgroundPrimaryFont,
                style = if (style == 0) typography.bodyMedium else typography.titleLarge,
            )
        }
        restartComposer.endRestartGroup()?.updateScope(ComposeLambda(text, style, maxLines, labelModifier, changed, defaults))
    }

    /** Labels of [items] one under another, each a [Label] (the level's title); restarted by ComposeLambda kind 0. */
    @JvmStatic
    fun Labels(items: List<*>, modifier: Modifier?, style: Int, maxLines: Int, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(1927170434)
        val listModifier = modifier ?: Modifier
        restartComposer.render {
            Column(listModifier) { items.forEach { Label(it.toString(), style, maxLines, Modifier, currentComposer, 0, 0) } }
        }
        restartComposer.endRestartGroup()?.updateScope(ComposeLambda(items, listModifier, style, maxLines, changed, defaults))
    }

    /**
     * The paywall's content (SessionScreens.GooglePurchaseScreen): Close ([onBackClick]), the store's
     * [products] in a list kept by [listState], each a card whose tap hands its index to
     * [onStartClick], and the button, [title] (else the display config's text), running
     * [onPurchaseClick]. Its restart lambda is the first commit's app.journey.nav.JourneyScreenContent 1.
     */
    @JvmStatic
    fun PurchaseContent(
        listState: LazyListState?, products: SnapshotStateList<*>?, config: PurchasesDisplayConfig?, title: String?,
        onStartClick: Function1<*, *>?, onBackClick: Function0<*>?, onPurchaseClick: Function0<*>?,
        composer: Composer, changed: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1020430178)
        restartComposer.render {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                TextButton(onClick = { onBackClick?.invoke() }) { Text("Close") }
                val items = products.orEmpty()
                LazyColumn(state = listState ?: rememberLazyListState(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    items(items.size) { index ->
                        val product = items[index] as PurchaseProduct
                        @Suppress("UNCHECKED_CAST")
                        val onSelect = { (onStartClick as (Any?) -> Any?).invoke(index); Unit }
                        ItemCard(product, product.title, "${product.monthlyPrice} / month", 0, product.description, onSelect, currentComposer, 0, 0)
                    }
                }
                Button(onClick = { onPurchaseClick?.invoke() }) { Text(title ?: config?.purchaseButtonText.orEmpty()) }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            JourneyScreenContent(listState, products, config, title, onStartClick, onBackClick, onPurchaseClick, changed)
        )
    }
}
