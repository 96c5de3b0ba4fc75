package app.loader.Yn

/** A string pool of the first commit that it does not hold; the values are read off the code that uses them. */
object hLsb {
    /**
     * The key of a failed google_purchase event's message. Read off GooglePurchaseViewModel, whose
     * other google_purchase failure event names its message "error_message".
     */
    @JvmField
    var seZy: String = "error_message"
}
