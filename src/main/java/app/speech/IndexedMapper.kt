/*
 * Applies transform to the item at the given index; every mode behaves alike.
 */
package app.speech

class IndexedMapper<T>(val items: List<T>, val transform: (T?) -> Any?, val mode: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (mode) {
        0 -> transform(items[index])
        else -> transform(items[index])
    }
}
