package app.ui.compose2

import app.home.model.TitledImageItem
import com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel

/**
 * A one-argument handler on [viewModel]; [kind] says which. The onboarding's selection cards
 * (app.compose.content.ItemContentLambda): 7 picks the option tapped, or drops it when it is picked
 * (several may be), 8 makes it the one picked.
 */
class DispatchLambda(private val kind: Int, private val viewModel: Any) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val id = (arg as TitledImageItem).id
        when (kind) {
            7 -> {
                val model = viewModel as OnboardingMultiSelectionViewModel
                val picked = model.selectedOptions.value
                model.selectedOptions.value = if (id in picked) picked - id else picked + id
            }
            8 -> (viewModel as OnboardingSingleSelectionViewModel).selectedOption.value = id
            else -> throw IllegalStateException("DispatchLambda kind $kind")
        }
        return Unit
    }
}
