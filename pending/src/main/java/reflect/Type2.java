/*
 * Describes a type by its classifier, type arguments, nullability and annotations.
 */
package reflect;

import java.util.List;

public interface Type2 extends Annotated {
    Named getClassifier();

    List getTypeArguments();

    boolean isNullable();
}
