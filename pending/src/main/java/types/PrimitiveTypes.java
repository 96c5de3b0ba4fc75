/*
 * Base class of PrimitiveType that also holds one shared PrimitiveType for each of eight kinds:
 * boolean, char, byte, short, int, float, long and double. Code can reuse these constants instead
 * of building new wrappers.
 */
package types;

import primitives.PrimitiveKind;

import strings.ObjectStrings;

public abstract class PrimitiveTypes {
    /**
     * Created during this class's initialization, which always starts before any PrimitiveType is
     * constructed because PrimitiveType is its subclass.
     */
    public static final PrimitiveType booleanType = new PrimitiveType(PrimitiveKind.BOOLEAN);
    public static final PrimitiveType charType = new PrimitiveType(PrimitiveKind.CHAR);
    public static final PrimitiveType byteType = new PrimitiveType(PrimitiveKind.BYTE);
    public static final PrimitiveType shortType = new PrimitiveType(PrimitiveKind.SHORT);
    public static final PrimitiveType intType = new PrimitiveType(PrimitiveKind.INT);
    public static final PrimitiveType floatType = new PrimitiveType(PrimitiveKind.FLOAT);
    public static final PrimitiveType longType = new PrimitiveType(PrimitiveKind.LONG);
    public static final PrimitiveType doubleType = new PrimitiveType(PrimitiveKind.DOUBLE);

    /**
     * Declared final, so every PrimitiveType prints through ObjectStrings.describe and no kind can
     * customise its text.
     */
    @Override
    public final String toString() {
        return ObjectStrings.describe(this);
    }
}
