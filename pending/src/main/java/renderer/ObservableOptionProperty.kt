/*
 * Works as a property delegate for a renderer option, holding its value and refusing writes once
 * the shared RenderingFlags instance is marked read-only.
 */
package renderer

import kotlin.reflect.KProperty

class ObservableOptionProperty<T>(@JvmField var value: T, @JvmField val options: RenderingFlags) {
  operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

  operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    // check throws IllegalStateException while readOnly is true, so the old value stays; reads are
    // never blocked.
    check(!options.readOnly) { "Cannot modify readonly DescriptorRendererOptions" }
    this.value = value
  }

  fun describe(): String = "ObservableProperty(value=$value)"

  override fun toString(): String = describe()
}
