// The first-commit text of ComposeCallLambda.kt's else case (any switchId but 0 and 1): the restart of
// app.binder.ComposeUtils.renderScreen over an app.host.ScreenHost, padding values, enabled, two actions and a
// callback. No code of the first commit holds or calls renderScreen or names ScreenHost, and no screen has those
// parts. The built class keeps case 1. Each block gives its first-commit line numbers.
// lines 4-5
import app.binder.ComposeUtils
import app.host.ScreenHost
// lines 7-7
import androidx.compose.foundation.layout.PaddingValues
// lines 59-63
            else -> ComposeUtils.renderScreen(
                first as ScreenHost, second as PaddingValues, enabled,
                third as () -> Unit, fourth as () -> Unit, fifth as (Any) -> Unit,
                composer, o4_2.s(flags or 1)
            )
