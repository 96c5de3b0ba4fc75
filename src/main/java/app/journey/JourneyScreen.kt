package app.journey

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.render
import app.compose3.JourneyScreenLambda
import app.journey.nav.AnimateProgressCoroutine
import app.journey.nav.LevelBadgeContent
import com.melnora.simplysingdroid.model.journey.JourneyItem

/**
 * The journey items of one course (the content of its CourseHeader, composables.ComposableFunctionLambda 10):
 * a row a JourneyItem of [items], [spacing] dp apart, each [padding] dp inside, on `colors["row"]`, with its
 * name (`colors["text"]`, [textSize]/[lineHeight] sp, [weight] of the row; bold for the item at [selectedIndex],
 * the one in progress) and, while [visible], its LevelBadgeContent at [scale]: START at 0 (dimmed unless the item
 * and [enabled] open it; taken while [clickable], it hands the item's id to [onClick]), the ring while under 100
 * (AnimateProgressCoroutine moves it), the badge at 100. [index] (the course's place) and [onSelect] are the
 * first commit's arguments of its restart lambda, JourneyScreenLambda; the rows read neither.
 */
@Suppress("UNCHECKED_CAST")
fun journeyScreen(
    index: Int,
    items: List<*>,
    selectedIndex: Int,
    scale: Float,
    layoutModifier: Modifier,
    enabled: Boolean,
    spacing: Long,
    padding: Long,
    colors: Map<*, *>,
    onSelect: Function2<*, *, *>,
    textSize: Long,
    lineHeight: Long,
    weight: Float,
    visible: Boolean,
    clickable: Boolean,
    onClick: Function1<*, *>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(-1903545021)
    restartComposer.render {
        Column(layoutModifier, verticalArrangement = Arrangement.spacedBy(spacing.toInt().dp)) {
            items.filterIsInstance<JourneyItem>().forEachIndexed { position, item ->
                Row(
                    Modifier.fillMaxWidth().background(colors["row"] as Color).padding(padding.toInt().dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        item.displayName, Modifier.weight(weight), color = colors["text"] as Color, fontSize = textSize.toInt().sp,
                        lineHeight = lineHeight.toInt().sp, fontWeight = if (position == selectedIndex) FontWeight.Bold else null,
                    )
                    val progressAnim = remember(item.id) { Animatable(item.progress.toFloat()) }
                    val lastSaved = remember(item.id) { mutableIntStateOf(item.progress) }
                    LaunchedEffect(item.progress) {
                        AnimateProgressCoroutine(item.progress, progressAnim, lastSaved)
                        lastSaved.intValue = item.progress
                    }
                    if (visible) {
                        val badge = LevelBadgeContent(false, item.enabled && enabled, null, { if (clickable) (onClick as (String) -> Unit)(item.id) }, 0, progressAnim)
                        AnimatedContent(item.progress, Modifier.scale(scale), label = "level badge") { progress ->
                            badge(this, progress, currentComposer, 0)
                        }
                    }
                }
            }
        }
    }
    restartComposer.endRestartGroup()?.updateScope(
        JourneyScreenLambda(
            index, items, selectedIndex, scale, layoutModifier, enabled, spacing, padding, colors, onSelect, textSize,
            lineHeight, weight, visible, clickable, onClick, changed, changed1, defaults
        )
    )
}
