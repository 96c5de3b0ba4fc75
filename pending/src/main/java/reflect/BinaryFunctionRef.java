/*
 * Function reference that can also be invoked with two arguments.
 */
package reflect;

import kotlin.jvm.functions.Function2;

public interface BinaryFunctionRef extends FunctionRef, Function2 {
}
