package app.compose.content;

import app.env.PreviewScreens;
import app.screens.c_2;

public abstract class TextStyleDefaults {
    public static final c_2 largeTextStyle;
    public static final c_2 smallTextStyle;

    static {
        // Both styles are created once when the class loads and shared by every caller.
        smallTextStyle = new c_2(PreviewScreens.smallTextStyleBlock, false, -886176891);
        largeTextStyle = new c_2(PreviewScreens.largeTextStyleBlock, false, -1621916036);
    }
}
