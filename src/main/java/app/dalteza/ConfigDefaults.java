package app.dalteza;

import androidx.compose.runtime.internal.ComposableLambda;
import app.compose2.ComposeLambdaSwitch;
import app.screens.ConfigHolderKt;

/**
 * Holds one shared instance, created once when the class loads.
 */
public abstract class ConfigDefaults {
    // Composable lambda instance built with its fixed group key.
    public static final ComposableLambda defaultConfig = ConfigHolderKt.ConfigHolder(ComposeLambdaSwitch.Companion.getSingleton20(), false, -1304296206);
}
