/*
 * Renders one row of a poll list by index. The item list, the selection state and the view model
 * are fixed when the object is built, and variant decides how each of them is cast. The list
 * contents, the selection's type and the view model's class must all match the variant, or the
 * casts throw ClassCastException while composing.
 */
package app.feedback.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.ListOptionItem
import com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingExpectationViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import ui.painter.DispatchLambda

// Variant 0 shows a single-choice poll item built from a (title, subtitle) pair;
// other variants show a multi-choice item whose selection is a list of titles.
internal class PollOptionsContent(
    @JvmField
    public val pollItems: List<*>,
    @JvmField
    public val selectedPollItem: State<*>,
    @JvmField
    public val viewModel: BaseSimplyViewModel,
    public val variant: Int,
) {

    @Composable
    public fun Content(index: Int) {
        when (variant) {
            0 -> {
                // In variant 0, each item must be a Pair of two Strings, holding a title and a
                // subtitle; the title serves as both text and id.
                val item = pollItems.get(index) as Pair<*, *>
                val first = item.first as String
                val second = item.second as String
                // Null-safe equality, so a null selection leaves every row unselected.
                val areEqual = kotlin.jvm.internal.Intrinsics.areEqual(
                    selectedPollItem.value,
                    first,
                )

                ListOptionItem(
                    text = first,
                    id = first,
                    modifier = Modifier.fillMaxWidth().height(64.dp),
                    selected = areEqual,
                    subtitle = second,
                    onItemSelected = DispatchLambda(25, viewModel as NonOptinersPollViewModel) as (String) -> Unit,
                )
                // Adds 16dp of space below each single-choice row, which has a fixed height of
                // 64dp.
                Spacer(Modifier.padding(bottom = 16.dp))
            }

            else -> {
                val item2 = pollItems.get(index) as String
                // The selection state must hold a List, and a row counts as selected when that
                // list contains its title.
                val contains = (selectedPollItem.value as List<*>).contains(item2)

                ListOptionItem(
                    text = item2,
                    id = item2,
                    modifier = Modifier.fillMaxWidth(),
                    selected = contains,
                    onItemSelected = (viewModel as OnboardingExpectationViewModel)::toggleOption,
                )
            }
        }
    }
}
