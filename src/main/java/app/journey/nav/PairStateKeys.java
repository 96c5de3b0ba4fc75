/*
 * Creates two untracked composable lambda instances once at class load, one from the selector's
 * primary content and one from its secondary content, each under its own fixed key.
 */
package app.journey.nav;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PairStateKeys {
    public static final ComposableLambda firstStateKey;
    public static final ComposableLambda secondStateKey;
    
    static {
        firstStateKey = ComposableLambdaKt.composableLambdaInstance(1638281270, false, ItemSelectorContent.Companion.getPRIMARY());
        secondStateKey = ComposableLambdaKt.composableLambdaInstance(-779742197, false, ItemSelectorContent.Companion.getSECONDARY());
    }
}
