/*
 * Holds one shared composable lambda, built once at class load from ConfigHolder with a fixed
 * integer and false.
 */
package app.speech;

import androidx.compose.runtime.internal.ComposableLambda;
import app.compose2.ComposeLambdaSwitch;
import app.screens.ConfigHolderKt;

public abstract class TextStyleDefaults {
    public static final ComposableLambda DEFAULT_STYLE = ConfigHolderKt.ConfigHolder(ComposeLambdaSwitch.Companion.getSingleton24(), false, -185575354);
}
