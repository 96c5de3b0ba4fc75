package reflect;

public abstract class VarianceSwitchMap {
    public static final int[] SWITCH_MAP;

    // Maps TypeVariance ordinals to branch indices
    static {
        // Sized by enum count; needs at least three constants, here ordinals 1,0,2 map to 1,2,3.
        int[] iArr = new int[TypeVariance.values().length];
        iArr[1] = 1;
        iArr[0] = 2;
        iArr[2] = 3;
        SWITCH_MAP = iArr;
    }
}
