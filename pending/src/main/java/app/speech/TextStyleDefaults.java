package app.speech;

import app.compose2.ComposeLambdaSwitch;

public abstract class TextStyleDefaults {
    /**
     * Built once at class load and shared by every user.
     */
    public static final d1.c_2 DEFAULT_STYLE = new d1.c_2(ComposeLambdaSwitch.singleton24, false, -185575354);
}
