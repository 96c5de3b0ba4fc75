// The first-commit text of SpeechDetectionCallback.kt that waits: mode 0 returns a DisposeHandler, a class the
// first commit does not hold.

import app.billing.flow.DisposeHandler

            0 -> return DisposeHandler(12, viewModel)
