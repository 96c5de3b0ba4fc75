package bg.uw

/** A string pool of the first commit that it does not hold; its field holds its own qualified name (GUIDE.md, Hidden strings). */
object ecvtv {
    /** The route the app's intro video goes on to; hidden, so it names no destination of the graph. */
    @JvmField
    var sOXGEyB: String = "ecvtv.sOXGEyB"

    /** The message of a coroutine body resumed at a step it does not have (DelayedTrueSetter). */
    @JvmField
    var KlB: String = "ecvtv.KlB"

    /** The button name ContinueAction tracks under speech_check_result; hidden, so it holds its own name. */
    @JvmField
    var vujZHQjKPhtYu: String = "ecvtv.vujZHQjKPhtYu"
}
