package app.compose.content;

import app.compose2.ComposeLambdaSwitch;
import app.screens.c_2;

public abstract class DefaultShapes {
    public static final c_2 defaultShape;

    static {
        // Created once when the class loads and shared by every use.
        defaultShape = new c_2(ComposeLambdaSwitch.defaultShapeBlock, false, 1733944079);
    }
}
