// The first-commit text of CheatsScreenLambda.kt that waits: the else variant, a text label of
// ComposeUtils.LabelContent, which the first commit does not hold and no built caller asks for. Each block gives its
// first-commit line numbers.

// lines 6-6
import app.ui.common.ComposeUtils

// lines 32-32
            else -> ComposeUtils.LabelContent(viewModel as String, o4_2.s(changedFlags or 1), p1, defaultFlags)
