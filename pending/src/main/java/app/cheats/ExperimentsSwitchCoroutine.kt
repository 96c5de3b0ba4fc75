package app.cheats

import app.session3.Environment
import com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel

/**
 * The scope argument is ignored; both loads get the same viewModel and experiments map.
 */
class ExperimentsSwitchCoroutine(
    val viewModel: CheatsExperimentsViewModel,
    val experiments: Map<String, Any?>,
) : suspend (Any?) -> Unit {

    // loads the experiments for the live environment first, then for dev
    override suspend fun invoke(scope: Any?) {
        CheatsExperimentsViewModel.loadExperimentsForEnv(viewModel, experiments, Environment.LIVE)
        CheatsExperimentsViewModel.loadExperimentsForEnv(viewModel, experiments, Environment.DEV)
    }
}
