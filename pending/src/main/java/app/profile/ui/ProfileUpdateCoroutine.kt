package app.profile.ui

import kotlin.Pair
import app.dispatch3.m3_2
import app.journey.nav.MultiActionLambda

/**
 * Hands a [MultiActionLambda] built from the given values to the pointer input handler.
 *
 * @param rateFields The pair passed on to the handler
 * @param rateUpdate The text passed on to the handler
 * @param viewModel The object passed on to the handler
 */
suspend fun app.profile.ui.ProfileUpdateCoroutine(
  rateFields: Pair<String, String>,
  rateUpdate: String,
  viewModel: l1.f_2
) {
  // The three parameters reach the handler only inside the MultiActionLambda; the nulls and the 7
  // are fixed.
  m3_2.d(this, null, null, MultiActionLambda(rateFields, rateUpdate, viewModel, 7))
}
