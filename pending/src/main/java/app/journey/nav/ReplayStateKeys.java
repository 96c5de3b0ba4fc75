/*
 * Holds one static value, built at class load from the replay dialog's content.
 */
package app.journey.nav;

import app.dialog.ReplayDialogLambdas;

public abstract class ReplayStateKeys {
    public static final d1.c_2 replayStateKey;
    
    static {
        replayStateKey = new d1.c_2(ReplayDialogLambdas.replayContent, false, -712678939);
    }
}
