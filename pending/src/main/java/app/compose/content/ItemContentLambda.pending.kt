// The onboarding cases of ItemContentLambda (modes 1 and 2: the multi- and single-selection grids) and
// their constructor, out of the build until the onboarding selection screens and SelectionCards are
// written; the first-commit text, at its place in the class. The built class keeps mode 0 (library search).

import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.f_2
import app.ui.compose2.DispatchLambda
import app.home.model.TitledImageItem
import app.ui.selection.SelectionCards
import b0.x_2
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel

    /**
     * Mode should not be 0 here: invoke would then cast a TitledImageItem to SongData and fail.
     */
    constructor(
        options: List<TitledImageItem>,
        selection: i3_2,
        constraints: x_2,
        viewModel: BaseSimplyViewModel,
        mode: Int
    ) {
        this.mode = mode
        items = options
        this.selection = selection
        extra = constraints
        this.viewModel = viewModel
    }

        when (mode) {
            1 -> {
                val option = items[elementIndex] as TitledImageItem
                // In multi-selection, selection holds a list of ids, and an option is selected
                // when its id is in the list.
                val isSelected = (selection.value as List<*>).contains(option.id)
                SelectionCards.multiSelectionItem(
                    option.title,
                    option,
                    f_2.g(f_2.h(Modifier, (extra as d_2).b() / 3.8f)).padding(8.dp),
                    option.subtitle,
                    isSelected,
                    DispatchLambda(7, viewModel as OnboardingMultiSelectionViewModel)
                    )
            }
            else -> {
                val option = items[elementIndex] as TitledImageItem
                // In single selection, selection holds one id, compared by equality.
                val isSelected = selection.value == option.id
                SelectionCards.singleSelectionItem(
                    option.title,
                    option,
                    f_2.g(f_2.h(Modifier, (extra as d_2).b() / 4.2f)).padding(8.dp),
                    isSelected,
                    DispatchLambda(8, viewModel as OnboardingSingleSelectionViewModel)
                    )
            }
        }
