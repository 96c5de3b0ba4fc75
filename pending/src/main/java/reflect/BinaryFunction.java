/*
 * Accessor that can also be invoked as a two-argument Kotlin function.
 */
package reflect;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Accessor, Function2 {
}
