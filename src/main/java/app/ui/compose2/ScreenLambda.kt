/*
 * Stores the arguments of one composable call in generic fields, together with its changed and
 * default bit masks, and replays the call when invoked as a (Composer, Int) function. Each
 * secondary constructor fixes caseIndex and places its parameters into the generic fields in its
 * own order. invoke then casts them back in the matching order for the target composable. Outside
 * the class, objects are created only through the secondary constructors, because the primary one
 * is private.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose2

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import app.feedback.model.FeedbackLevel as FeedbackData
import components.SessionComponents
import com.melnora.simplysingdroid.model.profiles.Profile
import common.CommonComposables
import common.CommonUi
import selection.SelectionItem
import screens.CoroutineLaunchers

/**
 * Captures one composable call so it can be replayed. caseIndex 0 is AnimatedContent, 1 Card, 2
 * FeedbackPanel, 3 PairSelector (the onboarding's age, CoroutineLaunchers.NextChallengeScreen), 4 SelectionList, and
 * any other value ProfilePicker.
 */
class ScreenLambda private constructor(
    val caseIndex: Int,
    val modifier: Modifier?,
    val state: Any?,
    val content: Any?,
    val extra: Any?,
    val extra2: Any?,
    val onAction: Any?,
    val changedBits: Int,
    val defaultBits: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Case 3: function goes to state, function1 to content, pair to extra, function2 to extra2 and
     * function3 to onAction, which is the order NextChallengeScreen reads them back in.
     */
    constructor(
        modifier: Modifier,
        function: Function1<*, *>,
        function1: () -> Unit,
        pair: Pair<*, *>?,
        function2: Function1<*, *>,
        function3: () -> Unit,
        changedBits: Int,
        defaultBits: Int,
    ) : this(3, modifier, function, function1, pair, function2, function3, changedBits, defaultBits)

    /**
     * Case 1: colors go to state, shape to content, border to extra, elevation to extra2 and the
     * content lambda to onAction.
     */
    constructor(
        modifier: Modifier,
        shape: Shape,
        colors: CardColors,
        elevation: CardElevation,
        border: BorderStroke,
        content: Function3<*, *, *, *>,
        changedBits: Int,
        defaultBits: Int,
    ) : this(1, modifier, colors, shape, border, elevation, content, changedBits, defaultBits)

    /**
     * The caller chooses caseIndex. With 4, SelectionList is replayed and first and second must
     * both be SelectionItem. Any value outside 0 to 4 replays ProfilePicker, where first must be a
     * Profile and second a () -> Unit.
     */
    constructor(
        list: List<*>,
        first: Any?,
        second: Any?,
        function: Function1<*, *>,
        function1: () -> Unit,
        modifier: Modifier,
        changedBits: Int,
        defaultBits: Int,
        caseIndex: Int,
    ) : this(caseIndex, modifier, function, list, second, first, function1, changedBits, defaultBits)

    /**
     * Case 2: the nullable arguments may stay null, because invoke casts them back to nullable
     * types. text goes to extra2 and text1 to extra, and MessageScreen receives them again as
     * text, then text1.
     */
    constructor(
        function: () -> Unit,
        modifier: Modifier?,
        data: FeedbackData?,
        text: String?,
        text1: String?,
        model: BaseSimplyViewModel?,
        changedBits: Int,
        defaultBits: Int,
    ) : this(2, modifier, data, function, text1, text, model, changedBits, defaultBits)

    /**
     * Case 0: function goes to state, transition to content, alignment to extra, function1 to
     * extra2 and the content lambda to onAction.
     */
    constructor(
        transition: Transition<*>,
        modifier: Modifier,
        function: Function1<*, *>,
        alignment: Alignment,
        function1: Function1<*, *>,
        content: Function4<*, *, *, *, *>,
        changedBits: Int,
        defaultBits: Int,
    ) : this(0, modifier, function, transition, alignment, function1, content, changedBits, defaultBits)

    /**
     * A first argument that is not a Composer, or a second that is not a Number, throws
     * ClassCastException here.
     */
    override fun invoke(value: Any?, arg: Any?) {
        invoke(value as Composer, (arg as Number).toInt())
    }

    // Runs the captured composable call again with its arguments, forcing its changed flags.
    fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used. Each replayed call gets the stored changedBits
        // with bit 0 set, passed through updateChangedFlags, and the stored defaultBits unchanged.
        // For example, changedBits 6 becomes 7 before updateChangedFlags.
        when (caseIndex) {
            2 -> SessionComponents.MessageScreen(
                content as () -> Unit, modifier, state as FeedbackData?, extra2 as String?, extra as String?,
                onAction as BaseSimplyViewModel?, composer, updateChangedFlags(changedBits or 1), defaultBits,
            )
            // Cases 0 and 1 wait in ScreenLambda.library.kt.
            0, 1 -> throw IllegalStateException("ScreenLambda case $caseIndex is not built")
            3 -> CoroutineLaunchers.NextChallengeScreen(
                modifier, state as Function1<*, *>, content as () -> Unit, extra as Pair<*, *>?,
                extra2 as Function1<*, *>, onAction as () -> Unit, composer, updateChangedFlags(changedBits or 1),
                defaultBits,
            )
            4 -> CommonComposables.SelectionList(
                content as List<*>, extra2 as SelectionItem, extra as SelectionItem, state as Function1<*, *>,
                onAction as () -> Unit, modifier, composer, updateChangedFlags(changedBits or 1), defaultBits,
            )
            else -> CommonUi.ProfilePicker(
                content as List<*>, extra2 as Profile, extra as () -> Unit, state as Function1<*, *>,
                onAction as () -> Unit, modifier, composer, updateChangedFlags(changedBits or 1), defaultBits,
            )
        }
    }
}
