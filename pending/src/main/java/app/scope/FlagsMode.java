/*
 * A Mask singleton whose bits are fixed once during class initialization: SingletonComponent's
 * full mask with every bit that is set in either excluded mask cleared.
 */
package app.scope;

public final class FlagsMode extends Mask {
    public static final FlagsMode INSTANCE = new FlagsMode();

    static {
        filters.ActivityComponent component = SingletonComponent.Companion;
        component.getClass();
        int fullMask = SingletonComponent.FULL_MASK;
        component.getClass();
        int excludedMask = SingletonComponent.EXCLUDED_MASK;
        component.getClass();
        int extraExcludedMask = SingletonComponent.EXTRA_EXCLUDED_MASK;
        // Example: full 0b1111, excluded 0b0010 and extra 0b0100 give ~0b0110 & 0b1111 = 0b1001.
        mask = ~(extraExcludedMask | excludedMask) & fullMask;
    }

    public static final int mask;

    @Override
    public final int getMask() {
        return mask;
    }
}
