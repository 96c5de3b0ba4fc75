/*
 * A callback taking an optional Throwable releases the boxed result's token on the target holder;
 * any mode other than zero first writes that token into the holder through tokenUpdater.
 */
package app.coroutines

class ResumeHandler(@JvmField val target: ContinuationHolder, @JvmField val value: ResultBox, @JvmField val mode: Int) : (Throwable?) -> Unit {
    override operator fun invoke(cause: Throwable?) {
        handleCancel(cause)
    }

    fun handleCancel(cause: Throwable?) {
        when (mode) {
            0 -> target.release(value.token)
            else -> {
                // Store the token on the holder before releasing it.
                ContinuationHolder.tokenUpdater.set(target, value.token)
                target.release(value.token)
            }
        }
    }
}
