/*
 * Builds one static composable value at class load by passing the continue-preview content, false
 * and a fixed number to ConfigHolder.
 */
package app.journey.nav;

import androidx.compose.runtime.internal.ComposableLambda;
import app.env.PreviewScreens;
import app.screens.ConfigHolderKt;

public abstract class SessionStateKeys {
    public static final ComposableLambda sessionStateKey;
    
    static {
        sessionStateKey = ConfigHolderKt.ConfigHolder(PreviewScreens.Companion.getContinuePreview(), false, 1758454873);
    }
}
