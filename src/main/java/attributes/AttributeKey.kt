/*
 * A named, typed key; with an empty name it prints Any's default toString() text.
 */
package attributes

class AttributeKey<T : Any>(val name: String) {
    override fun toString(): String =
        if (name.isEmpty()) super.toString() else "AttributeKey: $name"
}
