/*
 * Function reference that is also callable with exactly one argument.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface SetterFunction extends FunctionRef, Function1 {
}
