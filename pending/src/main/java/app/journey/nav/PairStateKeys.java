package app.journey.nav;

public abstract class PairStateKeys {
    public static final d1.c_2 firstStateKey;
    public static final d1.c_2 secondStateKey;
    
    static {
        // The two keys differ in both content and integer key, so neither can stand for the other.
        firstStateKey = new d1.c_2(ItemSelectorContent.PRIMARY, false, 1638281270);
        secondStateKey = new d1.c_2(ItemSelectorContent.SECONDARY, false, -779742197);
    }
}
