// The first-commit text of ScreenLambda.kt's cases 3, 4 and else, which wait here: the restart lambdas of
// CommonComposables.PairSelector (a pair chosen with two callbacks), CommonComposables.SelectionList (a list with
// two SelectionItems) and CommonUi.ProfilePicker (profiles with one picked): composables the first commit doesn't
// hold, over types it doesn't hold (SelectionItem), which no code of the first commit calls; their constructors
// stay in the built class.

import com.melnora.simplysingdroid.model.profiles.Profile
import common.CommonComposables
import common.CommonUi
import selection.SelectionItem

            3 -> CommonComposables.PairSelector(
                modifier, state as Function1<*, *>, content as () -> Unit, extra as Pair<*, *>,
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
