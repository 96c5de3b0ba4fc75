/*
 * Holds two shared composable lambdas for the small and large text styles. Each is built once at
 * class load by wrapping a PreviewScreens block through ConfigHolder.
 */
package app.compose.content;

import androidx.compose.runtime.internal.ComposableLambda;
import app.env.PreviewScreens;
import app.screens.ConfigHolderKt;

public abstract class TextStyleDefaults {
    public static final ComposableLambda largeTextStyle;
    public static final ComposableLambda smallTextStyle;

    static {
        smallTextStyle = ConfigHolderKt.ConfigHolder(PreviewScreens.smallTextStyleBlock, false, -886176891);
        largeTextStyle = ConfigHolderKt.ConfigHolder(PreviewScreens.largeTextStyleBlock, false, -1621916036);
    }
}
