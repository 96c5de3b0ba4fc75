package app.dalteza;

import app.compose2.ComposeLambdaSwitch;

/**
 * Holds one shared instance, created once when the class loads.
 */
public abstract class ConfigDefaults {
    // Composable lambda instance built with its fixed group key.
    public static final d1.c_2 defaultConfig = new d1.c_2(ComposeLambdaSwitch.singleton20, false, -1304296206);
}
