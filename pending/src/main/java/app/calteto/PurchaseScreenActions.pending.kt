// The first-commit text of PurchaseScreenActions.kt that waits: actions 2 (after a purchase, on to the song preview
// through the view model's navigateToPellaLia) and 3 (the OnboardingStep coroutine), whose callers and members the
// first commit does not hold. Each block gives its first-commit line numbers.

// lines 3-3
import androidx.lifecycle.viewModelScope

// lines 8-8
import kotlinx.coroutines.launch

// lines 53-62
            2 -> {
                // The success flag is reset before moving on to the song preview.
                viewModel.isSuccess.value = false
                viewModel.navigateToPellaLia()
                return
            }
            3 -> {
                viewModel.viewModelScope.launch(block = OnboardingStep(viewModel, null))
                return
            }
