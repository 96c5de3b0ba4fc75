/*
 * Describes a named type by its JVM name, supertypes, merged name and raw value, with matching and
 * hashing.
 */
package reflect;

import java.util.List;

public interface TypeDescriptor extends Nameable, Annotated, Named {
    String getJvmName();

    List getSupertypes();

    @Override
    int hashCode();

    boolean matches(Object obj);

    String getMergedName();

    Object getRawValue();
}
