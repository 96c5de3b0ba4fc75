/*
 * Defers a result report: invoking it calls onSetResult with the stored notes and score, reading
 * detectedPitch from the view model only at call time.
 */
package app.dalteza

import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaWoohooViewModel

class WoohooResultLambda(
	val onSetResult: Function4<Int, Int, Int?, Float, Unit>,
	val lowestNote: Int,
	val highestNote: Int,
	val viewModel: DalteZaWoohooViewModel,
	val score: Float,
) : Function0<Unit> {
	override fun invoke() {
		onSetResult(lowestNote, highestNote, viewModel.detectedPitch, score)
	}
}
