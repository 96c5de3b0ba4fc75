/*
 * A restart callback that re-calls SongDetails with the captured arguments and the composer it is
 * given. Its many parameters need four change-flag words and two default-mask words. Only the
 * first change word gets its low bit forced; all four pass through updateChangedFlags, and the
 * default masks go through unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import androidx.compose.runtime.updateChangedFlags
import com.melnora.simplysingdroid.model.song.SongData
import androidx.compose.runtime.Composer as ComposeRecorder
import app.screens.SongScreenComposables as SessionScreens
import androidx.compose.ui.Modifier as UiModifier

class SongDetailsContentLambda(
	val modifier: UiModifier,
	val songData: SongData?,
	val onBackClick: () -> Unit,
	val progress: Float,
	val targetValue: Float?,
	val title: String,
	val playing: Boolean,
	val notes: List<*>,
	val lyrics: List<*>,
	val minValue: Float,
	val maxValue: Float,
	val noteIndex: Int,
	val sections: List<*>,
	val sectionLabels: Map<*, *>,
	val scrollOffset: Float,
	val lineIndex: Int,
	val lineProgress: Float,
	val volume: Float,
	val score: Int,
	val accuracy: Float,
	val countdownVisible: Boolean,
	val countdown: Int,
	val sectionIndex: Int,
	val partColors: Map<*, *>,
	val onPlayClick: () -> Unit,
	val onSeek: Function1<*, *>,
	val onPauseClick: () -> Unit,
	val onRestartClick: () -> Unit,
	val onSettingsClick: () -> Unit,
	val onHintClick: () -> Unit,
	val onPartSelected: Function2<*, *, *>,
	val onNextClick: () -> Unit,
	val onPreviousClick: () -> Unit,
	val onShareClick: () -> Unit,
	val onCloseClick: () -> Unit,
	val menuVisible: Boolean,
	val onMenuDismiss: () -> Unit,
	val fadeOutAction: () -> Unit,
	val changedFlags: Int,
	val changedFlags1: Int,
	val changedFlags2: Int,
	val changedFlags3: Int,
	val defaultFlags: Int,
	val defaultFlags1: Int,
) : Function2<ComposeRecorder, Int, Unit> {
	override fun invoke(composer: ComposeRecorder, changed: Int) {
		// Keep this argument order matching SongDetails exactly. Many neighbours share a type,
		// such as the runs of () -> Unit callbacks and of Float values like progress, minValue,
		// maxValue and scrollOffset, so a swapped pair would still compile. The change and default
		// words describe these parameters by position, so adding or moving a parameter also means
		// recomputing those words.
		SessionScreens.SongDetails(
			modifier,
			songData,
			onBackClick,
			progress,
			targetValue,
			title,
			playing,
			notes,
			lyrics,
			minValue,
			maxValue,
			noteIndex,
			sections,
			sectionLabels,
			scrollOffset,
			lineIndex,
			lineProgress,
			volume,
			score,
			accuracy,
			countdownVisible,
			countdown,
			sectionIndex,
			partColors,
			onPlayClick,
			onSeek,
			onPauseClick,
			onRestartClick,
			onSettingsClick,
			onHintClick,
			onPartSelected,
			onNextClick,
			onPreviousClick,
			onShareClick,
			onCloseClick,
			menuVisible,
			onMenuDismiss,
			fadeOutAction,
			composer,
			updateChangedFlags(changedFlags or 1),
			updateChangedFlags(changedFlags1),
			updateChangedFlags(changedFlags2),
			updateChangedFlags(changedFlags3),
			defaultFlags,
			defaultFlags1,
		)
	}
}
