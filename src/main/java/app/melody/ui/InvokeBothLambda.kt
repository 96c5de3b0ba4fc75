/*
 * A no-argument function that runs action1 and then action2, in that order.
 */
package app.melody.ui

class PlayActionLambda(
	val action1: () -> Unit,
	val action2: () -> Unit,
	val kind: Int,
) : Function0<Unit> {
	override fun invoke(): Unit {
		action1()
		action2()
		return Unit
	}
}
