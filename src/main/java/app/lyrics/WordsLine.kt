package app.lyrics

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.melnora.simplysingdroid.model.melody.MelodyPhrase
import app.compose3.DelayedActionCoroutine

/**
 * A line of words to read (the speech check's passage): each of [words] in [color], the one at
 * [selected] in [highlightColor] and kept in view ([listState]); a tap on a word gives its index to
 * [onWordClick]. [start] is the index the line begins at and [offset] its scroll offset in px;
 * [animated] scrolls to the selected word smoothly; [excluded] are indices not to highlight.
 */
@Composable
fun WordsLine(
    start: Int,
    words: List<*>,
    selected: Int,
    offset: Float,
    excluded: List<*>,
    animated: Boolean,
    color: Color,
    highlightColor: Color,
    listState: LazyListState,
    onWordClick: (Int) -> Unit,
    spacing: Dp,
) {
    LaunchedEffect(selected) {
        if (selected in words.indices) {
            // With no offset, the first commit's DelayedActionCoroutine scrolls to the word.
            val item = (selected - start).coerceAtLeast(0)
            if (animated) listState.animateScrollToItem(item, offset.toInt())
            else if (offset == 0f) DelayedActionCoroutine(listState, item).invoke(this)
            else listState.scrollToItem(item, offset.toInt())
        }
    }
    LazyRow(Modifier.fillMaxWidth(), state = listState, horizontalArrangement = Arrangement.spacedBy(spacing)) {
        itemsIndexed(words.drop(start)) { index, word ->
            val at = index + start
            val lit = at == selected && at !in excluded
            Text(
                // A phrase of a melody (the speech check's passage) shows as its words.
                (word as? MelodyPhrase)?.moments?.joinToString("") { (it.text ?: "") + if (it.syllabic) "" else " " }?.trim() ?: word.toString(),
                Modifier.clickable { onWordClick(at) },
                color = if (lit) highlightColor else color,
                fontSize = 20.sp,
                fontWeight = if (lit) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}
