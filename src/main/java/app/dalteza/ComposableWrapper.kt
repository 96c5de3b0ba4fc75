/*
 * Packs the arguments for one of three composable calls into a single object that can be passed
 * wherever a (Composer, Int) -> Unit lambda is expected. Each public constructor fixes the mode
 * and places its arguments into three untyped value slots. invoke casts those slots back according
 * to the mode and forwards them together with the composer. The file-level suppression is what
 * allows the call to updateChangedFlags, which is internal to the runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dalteza

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.speech.SpeechMode
import app.ui.buttons.ButtonComponents
import app.ui.common.PitchComponents
import audio.pitch.VoiceType

/**
 * Recomposes one of three composables, selected by mode:
 * * 0. voice type selector
 * * 1. [ButtonComponents.IconLabelButton]
 * * 2. [ButtonComponents.LabeledActionButton]
 */
class ComposableWrapper private constructor(

    private val mode: Int,
    private val value: Any?,
    private val secondValue: Any?,
    private val size: Float,
    private val enabled: Boolean,
    private val thirdValue: Any?,
    private val callback: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int

) : (Composer, Int) -> Unit {

    /**
     * Mode 0: the voice type and the speech mode fill the first two slots, and onSelect fills the
     * third.
     */
    constructor(
        voiceType: VoiceType,
        speech: SpeechMode,
        size: Float,
        enabled: Boolean,
        onSelect: (VoiceType) -> Unit,
        callback: () -> Unit,
        changed: Int,
        defaultFlags: Int
    ) : this(0, voiceType, speech, size, enabled, onSelect, callback, changed, defaultFlags)

    /**
     * Mode 1: the slots hold the modifier, the content description and the content lambda, in that
     * order.
     */
    constructor(
        modifier: Modifier,
        size: Float,
        contentDescription: String,
        enabled: Boolean,
        callback: () -> Unit,
        content: (Composer, Int) -> Unit,
        changed: Int,
        defaultFlags: Int
    ) : this(1, modifier, contentDescription, size, enabled, content, callback, changed, defaultFlags)

    /**
     * Mode 2: the slots hold the label, the modifier and the content description.
     */
    constructor(
        label: String,
        modifier: Modifier,
        size: Float,
        contentDescription: String,
        enabled: Boolean,
        callback: () -> Unit,
        changed: Int,
        defaultFlags: Int
    ) : this(2, label, modifier, size, enabled, contentDescription, callback, changed, defaultFlags)

    /**
     * Each cast matches only the slot layout that the matching public constructor writes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {

        // Only the three public constructors set mode, so it is always 0, 1 or 2, and 2 reaches
        // the else branch.
        when (mode) {
            0 -> {
                // The changed flags come from construction, and the changedFlags argument is not
                // used. The or 1 sets bit 0 before updateChangedFlags adjusts the flags.
                PitchComponents.CoroutineLaunchers(
                    value as VoiceType,
                    secondValue as SpeechMode,
                    size,
                    enabled,
                    thirdValue as (VoiceType) -> Unit,
                    callback,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaultFlags
                )
            }
            1 -> {
                ButtonComponents.IconLabelButton(
                    value as Modifier,
                    size,
                    secondValue as String,
                    enabled,
                    callback,
                    thirdValue as (Composer, Int) -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaultFlags
                )
            }
            else -> {
                ButtonComponents.LabeledActionButton(
                    value as String,
                    secondValue as Modifier,
                    size,
                    thirdValue as String,
                    enabled,
                    callback,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaultFlags
                )
            }
        }
    }
}
