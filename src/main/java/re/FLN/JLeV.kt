package re.FLN

/** A string pool of the first commit that it does not hold; only the field used here is written, holding its own qualified name (GUIDE.md, Hidden strings). */
object JLeV {
    /** The key DalteZaHummmViewModel's fallback event gives "vocal_range_finder" under; hidden, so it holds its own name. */
    @JvmField
    var bxD: String = "JLeV.bxD"
}
