package app.compose2

/**
 * A captured thunk that runs its action when invoked and always returns true.
 */
class BooleanActionLambda(
    val action: () -> Unit,
    catchType: Int
) : kotlin.jvm.internal.Lambda<Boolean>(0), () -> Boolean {
    val kind: Int = catchType
    override fun invoke(): Boolean {
        return runAndReturnTrue()
    }

    /**
     * Always returns true once the action returns. An exception from the action propagates
     * instead.
     */
    fun runAndReturnTrue(): Boolean {
        action()
        return true
    }
}
