package actions

import analytics.StringParam
import androidx.compose.runtime.State
import app.constants6.StringConstants
import com.melnora.simplysingdroid.ui.library.SongRequestViewModel

/**
 * The song request's SEND (app/screens/ScreenContentLambda mode 1; the first commit names it but doesn't hold it):
 * [kind] 11, the one its caller builds, tracks the tap on [screenName] with the request's text and goes on through
 * [onSent].
 */
class SendAction(
    private val viewModel: SongRequestViewModel,
    private val screenName: String,
    private val onSent: () -> Unit,
    private val textState: State<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackButton("send", screenName, mutableMapOf(StringConstants.songRequestKey to StringParam(textState.value as String)))
        onSent()
    }
}
