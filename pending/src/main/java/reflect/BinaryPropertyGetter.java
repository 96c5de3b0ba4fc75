/*
 * Two-argument callable member that also exposes a matching binary setter reference.
 */
package reflect;

import kotlin.jvm.functions.Function2;

public interface BinaryPropertyGetter extends Member, Function2 {
    BinaryFunctionRef getBinarySetter();
}
