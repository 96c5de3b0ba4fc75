/*
 * Describes a callable element: it can be invoked positionally via call or by a parameter map via
 * callBy, and its name, parameters, return type, type parameters, visibility and modifier flags
 * can be inspected.
 */
package reflect;

import calls.CallException;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface Callable2 extends Annotated {
    Object call(Object... objArr);

    Object callBy(Map map) throws CloneNotSupportedException, InstantiationException, InvocationTargetException, CallException;

    String getName();

    List getParameters();

    Type2 getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
