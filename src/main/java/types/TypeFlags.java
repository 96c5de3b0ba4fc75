/*
 * Immutable set of ten type attributes: seven boolean flags plus parent, lower-bound and
 * upper-bound links. A bit mask in the constructor lets a caller ask for per-field defaults.
 * DEFAULT is built on top of an all-defaults base instance and serves as the shared starting
 * value.
 */
package types;

public final class TypeFlags {
    public final boolean allowNull;
    public final boolean isCompact;
    public final boolean isExpanded;
    public final boolean isFlexible;
    public final boolean isMarked;
    public final boolean isSynthetic;
    public final boolean isTopLevel;
    public final TypeFlags lowerBound;
    public final TypeFlags parent;
    public final TypeFlags upperBound;
    /**
     * Its parent, lowerBound and upperBound all point to the same base instance.
     */
    public static final TypeFlags DEFAULT;

    static {
        // 1023 is 0x3FF, which sets all ten bits. allowNull, isTopLevel and isFlexible become
        // true, the other flags false, and parent, lowerBound and upperBound become null.
        TypeFlags base = new TypeFlags(false, false, false, false, false, null, false, null, null, false, 1023);
        // 988 is 0x3DC, which leaves bits 1, 2 and 0x20 clear. allowNull and isTopLevel stay false
        // and parent stays base. lowerBound and upperBound then copy base, and isFlexible becomes
        // true.
        DEFAULT = new TypeFlags(false, false, false, false, false, base, false, null, null, false, 988);
    }

    // Each set bit of defaultsMask replaces the matching argument, in parameter order, with its default
    public TypeFlags(boolean allowNull, boolean isTopLevel, boolean isCompact, boolean isSynthetic, boolean isExpanded, TypeFlags parent, boolean isFlexible, TypeFlags lowerBound, TypeFlags upperBound, boolean isMarked, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            allowNull = true;
        }
        if ((defaultsMask & 2) != 0) {
            isTopLevel = true;
        }
        if ((defaultsMask & 4) != 0) {
            isCompact = false;
        }
        if ((defaultsMask & 8) != 0) {
            isSynthetic = false;
        }
        if ((defaultsMask & 0x10) != 0) {
            isExpanded = false;
        }
        if ((defaultsMask & 0x20) != 0) {
            parent = null;
        }
        if ((defaultsMask & 0x40) != 0) {
            isFlexible = true;
        }
        // Bounds default to parent as it stands after the 0x20 check, so setting both 0x20 and
        // 0x80 yields a null lower bound.
        if ((defaultsMask & 0x80) != 0) {
            lowerBound = parent;
        }
        if ((defaultsMask & 0x100) != 0) {
            upperBound = parent;
        }
        if ((defaultsMask & 0x200) != 0) {
            isMarked = false;
        }
        // Fields are assigned only after every default is applied, so each stored value already
        // reflects the mask.
        this.allowNull = allowNull;
        this.isTopLevel = isTopLevel;
        this.isCompact = isCompact;
        this.isSynthetic = isSynthetic;
        this.isExpanded = isExpanded;
        this.parent = parent;
        this.isFlexible = isFlexible;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.isMarked = isMarked;
    }
}
