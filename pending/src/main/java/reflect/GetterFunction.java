/*
 * Member invokable with no arguments, returning its value through get.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public interface GetterFunction extends Member, Function0 {
    Object get();
}
