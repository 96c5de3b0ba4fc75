/*
 * One-argument member that reads a value from an object and exposes a setter function.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface PropertyGetter extends Member, Function1 {
    Object get(Object obj);

    SetterFunction getSetterFunction();
}
