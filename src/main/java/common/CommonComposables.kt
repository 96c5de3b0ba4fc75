package common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.render
import app.ui.compose2.ScreenLambda
import selection.SelectionItem

object CommonComposables {
    /**
     * One of [items] picked (an onboarding question's options): [selected] is checked, a tap hands an item to
     * [onSelect]; CONTINUE runs [onContinue] once one is picked, [none] standing for none. An item that is composable
     * content is drawn as it is (the onboarding's single selection hands its grid). The first commit's ScreenLambda 4
     * restarts it.
     */
    @JvmStatic
    fun SelectionList(
        items: List<*>, selected: SelectionItem, none: SelectionItem, onSelect: Function1<*, *>, onContinue: () -> Unit,
        modifier: Modifier?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(1950462178)
        restartComposer.render {
            @Suppress("UNCHECKED_CAST")
            val select = onSelect as (SelectionItem) -> Unit
            Column(modifier ?: Modifier) {
                items.forEachIndexed { index, item ->
                    // An item may be the options' own content (the onboarding's grid, ScreenComposables.SingleSelection).
                    if (item !is SelectionItem) {
                        (item as (Composer, Int) -> Unit)(currentComposer, 0)
                        return@forEachIndexed
                    }
                    app.composables.ComposeUtils.SelectableItem(index, item.title, true, item == selected, { select(item) }, null, currentComposer, 0, 32)
                }
                Button(onContinue, enabled = selected != none) { Text("CONTINUE") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ScreenLambda(items, selected, none, onSelect, onContinue, modifier ?: Modifier, changed, defaults, 4))
    }
}
