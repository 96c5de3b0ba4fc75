package app.compose;

import app.dialog.DialogSpec;
import app.screens.ConfigHolder;

public abstract class LayoutDefaults {
    /**
     * Created once at class load. Every caller shares this same ConfigHolder instance.
     */
    public static final ConfigHolder defaultSpec = new ConfigHolder(DialogSpec.DEFAULT, false, -664347014);
}
