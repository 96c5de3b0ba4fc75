package re.FLN

/** A string pool of the first commit that it does not hold; only the field used here is written. */
object JLeV {
    /** The key DalteZaHummmViewModel's fallback event gives "vocal_range_finder"; the high-chest fallback uses "context" there. */
    @JvmField
    var bxD: String = "context"
}
