// The first-commit text of ScreenLambda.kt's case 3, which waits here: the restart lambda of
// CommonComposables.PairSelector (a modifier, a pair and four callbacks), a composable the first commit doesn't hold;
// its constructor stays in the built class. Cases 4 and else (SelectionList, ProfilePicker) are built.

import common.CommonComposables

            3 -> CommonComposables.PairSelector(
                modifier, state as Function1<*, *>, content as () -> Unit, extra as Pair<*, *>,
                extra2 as Function1<*, *>, onAction as () -> Unit, composer, updateChangedFlags(changedBits or 1),
                defaultBits,
            )
