package h3.lYP

/** A string pool of the first commit that it does not hold; its values are not known here. */
object yhXgpa {
    /** The infix of a song preview's newer file name; left empty, so the lookup falls back to the "_v2_" name. */
    @JvmField
    var IiurnwBctDMjrH: String = ""

    /** The message of the dialog shown when a purchase fails; not evident from the code, so left empty. */
    @JvmField
    var TgXJJUHYDudA: String = ""
}
