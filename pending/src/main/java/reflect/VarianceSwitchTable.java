package reflect;

public abstract class VarianceSwitchTable {
    public static final int[] SWITCH_MAP;

    // Maps TypeVariance ordinals to branch indices
    static {
        // Ordinal n maps to n+1 here; VarianceSwitchMap swaps the first two.
        int[] iArr = new int[TypeVariance.values().length];
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[2] = 3;
        SWITCH_MAP = iArr;
    }
}
