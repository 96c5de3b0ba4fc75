package app.signin;

import app.env.PreviewScreens;
import app.screens.ConfigHolder;

/**
 * Holds the shared sign-in screen settings, built once at class load.
 */
public abstract class SignInConfig {
    public static final ConfigHolder settings = new ConfigHolder(PreviewScreens.emailIconPreview, false, -1496232587);
}
