package xi

import android.content.Context
import androidx.compose.ui.platform.UriHandler

/**
 * Android's UriHandler over [context], which DispatchLambda kind 7 (a URL annotation tapped in a text)
 * starts the VIEW intent with, as compose-ui's AndroidUriHandler does.
 */
class ContextUriHandler(@JvmField val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri)))
    }
}
