package attributes

import com.braze.models.inappmessage.oAnd.pafyqtiUJIH
import java.util.AbstractMap

/**
 * The casts rely on each key's values being stored only through put2, which ties a value's type to
 * its key's T.
 */
@Suppress("UNCHECKED_CAST")
public abstract class Attributes {
    abstract fun backingMap(): AbstractMap<AttributeKey<*>, Any>

    /**
     * Returns the value of an attribute stored in this collection at [key]. If this collection
     * doesn't have an attribute at [key], `null` is returned.
     */
    public fun <T : Any> getOrNull(key: AttributeKey<T>): T? = backingMap()[key] as T?

    /**
     * Sets a new value at the given [key].
     */
    public fun <T : Any> put2(key: AttributeKey<T>, value: T) {
        backingMap()[key] = value
    }

    /**
     * Throws IllegalStateException rather than returning null when the key is absent.
     */
    public fun <T : Any> get2(key: AttributeKey<T>): T =
        getOrNull(key) ?: throw IllegalStateException("${pafyqtiUJIH.iSssimqzTrwF}$key")
}
