/*
 * Holds the arguments for one of three composable calls and replays that call when invoked with a
 * composer. Each constructor fixes variant and packs its arguments into shared untyped slots,
 * firstArgument through fifthArgument, alongside two flags, a modifier and two flag words. invoke
 * casts the slots back according to variant and forwards them to Toggle, SongControls or Layout. A
 * slot's type therefore depends on which constructor built the instance, and every cast in invoke
 * assumes that pairing.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.game.level

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.text.KeyboardOptions
import app.game.controls.Toggle
import app.ui.components.Layout
import app.ui.components.SongControls

/** Recomposes one of three composables; [variant] selects which one. */
class DelegatingComposable : (Composer, Int) -> Unit {
    /**
     * Set only by the constructors: 0 by the five-action one, 1 by the text one and 2 by the color
     * one. invoke sends any value other than 0 or 1 to Layout.
     */
    val variant: Int
    val modifier: Modifier
    val firstFlag: Boolean
    val secondFlag: Boolean
    /**
     * Holds a () -> Unit for variant 0, KeyboardOptions for variant 1 and a Color for variant 2.
     */
    val fourthArgument: Any?
    val fifthArgument: Any?
    val firstArgument: Any?
    val secondArgument: Function<*>
    val thirdArgument: Any?
    val changedFlags: Int
    val defaultFlags: Int

    /**
     * Parameters arrive in Layout's order but are stored differently: the colors go to the fourth
     * and fifth slots and the actions to the first three, and invoke reverses that mapping.
     */
    constructor(
        modifier: Modifier,
        firstFlag: Boolean,
        secondFlag: Boolean,
        firstImage: Color,
        secondImage: Color,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        variant = 2
        this.modifier = modifier
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        fourthArgument = firstImage
        fifthArgument = secondImage
        firstArgument = firstAction
        secondArgument = secondAction
        thirdArgument = thirdAction
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The two strings go to the first and third slots, the callback to the second, KeyboardOptions
     * to the fourth and the content lambda to the fifth.
     */
    constructor(
        text: String,
        onTextChange: (String) -> Unit,
        modifier: Modifier,
        secondText: String,
        firstFlag: Boolean,
        options: KeyboardOptions,
        content: (Composer, Int) -> Unit,
        secondFlag: Boolean,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        variant = 1
        firstArgument = text
        secondArgument = onTextChange
        this.modifier = modifier
        thirdArgument = secondText
        this.firstFlag = firstFlag
        fourthArgument = options
        fifthArgument = content
        this.secondFlag = secondFlag
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        firstFlag: Boolean,
        secondFlag: Boolean,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        fourthAction: () -> Unit,
        fifthAction: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        variant = 0
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        firstArgument = firstAction
        secondArgument = secondAction
        thirdArgument = thirdAction
        fourthArgument = fourthAction
        fifthArgument = fifthAction
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The incoming changed value is not read. Each branch passes the stored changedFlags with
        // bit 0 set through updateChangedFlags, and passes defaultFlags unchanged.
        when (variant) {
            0 -> Toggle(
                firstFlag,
                secondFlag,
                firstArgument as () -> Unit,
                secondArgument as () -> Unit,
                thirdArgument as () -> Unit,
                fourthArgument as () -> Unit,
                fifthArgument as () -> Unit,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            1 -> SongControls(
                firstArgument as String,
                secondArgument as (String) -> Unit,
                modifier,
                thirdArgument as String,
                firstFlag,
                fourthArgument as KeyboardOptions,
                fifthArgument as (Composer, Int) -> Unit,
                secondFlag,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            else -> Layout(
                modifier,
                firstFlag,
                secondFlag,
                fourthArgument as Color,
                fifthArgument as Color,
                firstArgument as () -> Unit,
                secondArgument as () -> Unit,
                thirdArgument as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
