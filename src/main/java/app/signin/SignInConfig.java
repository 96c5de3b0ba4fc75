/*
 * Holds one settings object, built once at class load from the email icon preview through
 * ConfigHolder.
 */
package app.signin;

import app.env.PreviewScreens;
import app.screens.ConfigHolderKt;

public abstract class SignInConfig {
    public static final Object settings = ConfigHolderKt.ConfigHolder(PreviewScreens.Companion.getEmailIconPreview(), false, -1496232587);
}
