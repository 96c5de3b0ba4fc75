package app.onboarding

import android.app.Application
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel

class InitializeSuspend(
    val viewModel: OnboardingFlowViewModel
) {
    /**
     * Suspends until loadLibrary returns, using the Application from the view model and its
     * analytics logger.
     */
    suspend fun initialize() {
        val application = this.viewModel.getApplication<Application>()
        this.viewModel.libraryRepository.loadLibrary(application, this.viewModel.analyticsLogger)
    }
}
