package actions

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

/**
 * A button of a screen with a route, written from its one caller (OnboardingStepContent, the
 * welcome's LOG IN, kind 15): the tap is tracked under the screen's route, then [onNext] runs.
 */
class RouteCallbackAction(
    private val viewModel: BaseSimplyViewModel,
    private val route: String,
    private val onNext: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackButton("login", route)
        onNext()
    }
}
