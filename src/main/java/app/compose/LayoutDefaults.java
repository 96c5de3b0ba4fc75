/*
 * Holds one composable lambda, built once at class load by ConfigHolder from the default dialog
 * spec and the flag false.
 */
package app.compose;

import app.dialog.DialogSpec;
import androidx.compose.runtime.internal.ComposableLambda;
import app.screens.ConfigHolderKt;

public abstract class LayoutDefaults {
    public static final ComposableLambda defaultSpec = ConfigHolderKt.ConfigHolder(DialogSpec.DEFAULT, false, -664347014);
}
