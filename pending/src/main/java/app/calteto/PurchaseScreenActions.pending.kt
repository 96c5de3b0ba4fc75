// The first-commit text of PurchaseScreenActions.kt that waits: action 3 (the OnboardingStep coroutine, which the
// first commit does not hold, nor a caller of the action). Each block gives its first-commit line numbers.

// lines 3-3
import androidx.lifecycle.viewModelScope

// lines 8-8
import kotlinx.coroutines.launch

// lines 59-62
            3 -> {
                viewModel.viewModelScope.launch(block = OnboardingStep(viewModel, null))
                return
            }
