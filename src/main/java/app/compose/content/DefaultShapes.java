/*
 * Holds one shared composable lambda, built once when the class loads by wrapping a block through
 * ConfigHolder.
 */
package app.compose.content;

import androidx.compose.runtime.internal.ComposableLambda;
import app.compose2.ComposeLambdaSwitch;
import app.screens.ConfigHolderKt;

public abstract class DefaultShapes {
    public static final ComposableLambda defaultShape;

    static {
        defaultShape = ConfigHolderKt.ConfigHolder(ComposeLambdaSwitch.defaultShapeBlock, false, 1733944079);
    }
}
