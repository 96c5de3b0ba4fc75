package app.render

/**
 * A cursor over a list of routes; [hasNext] checks [index] against the
 * list size.
 */
class RouteCursor(var index : Int, val routes : List<Any?>){

    /**
     * Starts at 128 over an empty list, so hasNext() is false.
     */
    constructor():this(128,ArrayList())
    /**
     * Starts at 0, so hasNext() is false only for an empty list.
     */
    constructor(routes : ArrayList<Any?>):this(0,routes)

    fun hasNext(): Boolean {
        return index < routes.size
    }
}
