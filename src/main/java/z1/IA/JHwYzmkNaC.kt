package z1.IA

/** A string pool of the first commit that it does not hold; its field holds its own qualified name (GUIDE.md, Hidden strings). */
object JHwYzmkNaC {
    /** The screen name of the speech detection's adjusting video (analytics); hidden, so it holds its own name. */
    @JvmField
    var SnkcMCSZQtGJ: String = "JHwYzmkNaC.SnkcMCSZQtGJ"

    /** The title of the range result's lowest note (app/dalteza/LabelComposable 4); hidden, so it holds its own name. */
    @JvmField
    var WwVWrysMIEeR: String = "JHwYzmkNaC.WwVWrysMIEeR"
}
