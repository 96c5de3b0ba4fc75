package keys.constants

/** A string the first commit names but does not hold (GUIDE.md, Hidden strings). */
object ConstantKeys {
    /**
     * Where DeleteAccountActions 1 goes once the deletion is accepted. A route: the start route
     * (`loading`) that the graph starts from, which log-out (AccountScreenActions 4) goes to with
     * the same pop to the journey.
     */
    @JvmField var afterDeletionRoute = "loading"
}
