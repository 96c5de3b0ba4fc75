/*
 * Captures every argument for SessionScreens.melodyPhrase and exposes the call as a
 * Function2<Composer, Int, Unit>, so it runs with whichever Composer is supplied later.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose3

import androidx.compose.runtime.updateChangedFlags
import com.melnora.simplysingdroid.model.melody.MelodyPhrase
import app.screens.SongScreenComposables as SessionScreens
import androidx.compose.ui.Modifier as LayoutModifier
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer as ComposeContext

class MelodyPhraseLambda(
    val phrase: MelodyPhrase,
    val lineIndex: Int,
    val lineSpacing: Float,
    val notes: List<*>,
    val listState: LayoutModifier,
    val bgColor: Long,
    val noteColor: Long,
    val textColor: Long,
    val highlightColor: Long,
    val activeColor: Long,
    val dimColor: Long,
    val showLyrics: Boolean,
    val onLineClick: Function1<*, *>,
    val flagsA: Int,
    val flagsB: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // The incoming changed value is ignored. flagsA gets bit 0 set before updateChangedFlags
        // (for example, 6 becomes 7), flagsB only passes through updateChangedFlags, and
        // defaultFlags is passed unchanged.
        SessionScreens.melodyPhrase(phrase, lineIndex, lineSpacing, notes, listState, bgColor, noteColor, textColor, highlightColor, activeColor, dimColor, showLyrics, onLineClick, composer, updateChangedFlags(flagsA or 1), updateChangedFlags(flagsB), defaultFlags)
    }
}
