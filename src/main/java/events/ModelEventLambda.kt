package events

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.purchase.AdultVerificationViewModel

/**
 * An event of a screen's content told to [viewModel]; [kind] says which. 24: the parental gate's
 * answer was edited, so the last answer's "wrong" no longer stands.
 */
class ModelEventLambda(private val kind: Int, private val viewModel: BaseSimplyViewModel) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            24 -> (viewModel as AdultVerificationViewModel).wrongAnswer.value = false
            else -> throw IllegalStateException("ModelEventLambda kind $kind")
        }
    }
}
