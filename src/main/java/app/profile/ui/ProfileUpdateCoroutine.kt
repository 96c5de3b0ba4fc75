package app.profile.ui

import kotlin.Pair
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.journey.nav.MultiActionLambda

/**
 * Hands a [MultiActionLambda] built from the given values to the pointer input handler.
 *
 * @param rateFields The pair passed on to the handler
 * @param rateUpdate The text passed on to the handler
 * @param viewModel The object passed on to the handler
 */
suspend fun PointerInputScope.ProfileUpdateCoroutine(
  rateFields: Pair<String, String>?,
  rateUpdate: String?,
  viewModel: FocusManager
) {
  // The three parameters reach the handler only inside the MultiActionLambda; the nulls and the 7
  // are fixed.
  detectTapGestures(null, null, onTap = MultiActionLambda(rateFields, rateUpdate, viewModel, 7) as (Offset) -> Unit)
}
