/*
 * Records a button tap for screenName, labelled "system_back" when kind is 2 and "close" for every
 * other kind, then runs onDismiss.
 */
package app.ui.actions

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

class DismissAction(private val ampViewModel: BaseSimplyViewModel, private val screenName: String, private val onDismiss: () -> Unit, private val kind: Int): () -> Unit {
    override fun invoke(): Unit = when (kind) {
        2 -> { BaseSimplyViewModel.trackButton(ampViewModel, "system_back", screenName); onDismiss() }
        else -> { BaseSimplyViewModel.trackButton(ampViewModel, "close", screenName); onDismiss() }
    }
}
