/*
 * Extends the callable description with function modifier flags (external, infix, inline,
 * operator, suspend).
 */
package reflect;

import support.ValueCallback2;

public interface FunctionDescriptor extends Callable2, ValueCallback2 {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
