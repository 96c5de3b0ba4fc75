package app.journey.nav;

import app.env.PreviewScreens;

public abstract class SessionStateKeys {
    public static final d1.c_2 sessionStateKey;
    
    static {
        // Created once when the class loads and shared by every user of the key.
        sessionStateKey = new d1.c_2(PreviewScreens.continuePreview, false, 1758454873);
    }
}
