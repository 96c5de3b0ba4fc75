package h3.lYP

/** A string pool of the first commit that it does not hold; each field holds its own qualified name (GUIDE.md, Hidden strings). */
object yhXgpa {
    /** The infix of a song's newer file name; hidden, so it holds its own name, which no md5 entry names, and the lookup falls back to the "_v2_" name. */
    @JvmField
    var IiurnwBctDMjrH: String = "yhXgpa.IiurnwBctDMjrH"

    /** The message of the dialog shown when a purchase fails; hidden, so it holds its own name. */
    @JvmField
    var TgXJJUHYDudA: String = "yhXgpa.TgXJJUHYDudA"
}
