package xm.AMBZ

/** A string pool of the first commit that it does not hold; only the field used here is written, holding its own qualified name (GUIDE.md, Hidden strings). */
object xZNBmoJJberBjz {
    /** The key DalteZaWoohooViewModel's fallback event gives the screen name under; hidden, so it holds its own name. */
    @JvmField
    var EjhWaFfnslu: String = "xZNBmoJJberBjz.EjhWaFfnslu"

    /** The key TextPlacement 0 logs the essence note under in its flow_done event; hidden, so it holds its own name. */
    @JvmField
    var IeizumZfkbiTFVN: String = "xZNBmoJJberBjz.IeizumZfkbiTFVN"
}
