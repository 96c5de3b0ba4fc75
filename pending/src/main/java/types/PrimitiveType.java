/*
 * Wraps one PrimitiveKind; PrimitiveTypes keeps a shared instance for each kind it lists.
 */
package types;

import primitives.PrimitiveKind;

public final class PrimitiveType extends PrimitiveTypes {
    public final PrimitiveKind primitive;

    public PrimitiveType(PrimitiveKind primitiveKind) {
        this.primitive = primitiveKind;
    }
}
