package app.ui.actions3

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

/**
 * A screen's button action (the first commit names it but doesn't hold it). [kind] 7, the vocal-range intro's
 * FIND MY VOCAL RANGE (app/dialog/DialogScreenLambda case 2), logs the tap on the screen [second] through the view
 * model [first] and goes on through [third]; [fourth], a state the intro hands in, is not read.
 */
class ViewActionRunner(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        BaseSimplyViewModel.logButtonClick(first as BaseSimplyViewModel, "find_my_vocal_range", second as String)
        (third as () -> Unit)()
    }
}
