package xm.AMBZ

/** A string pool of the first commit that it does not hold; only the field used here is written. */
object xZNBmoJJberBjz {
    /** The key DalteZaWoohooViewModel's fallback event gives the screen name; the low-chest fallback uses "view_name" there. */
    @JvmField
    var EjhWaFfnslu: String = "view_name"
}
