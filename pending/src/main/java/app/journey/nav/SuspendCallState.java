/*
 * Keeps spilled locals, a callback, two ints, the last result and a label for a suspended
 * SessionScreens.runWithCallback call, and re-enters that method when resumed.
 */
package app.journey.nav;

import app.session.SessionScreens;

import kotlin.jvm.functions.Function0;

public final class SuspendCallState extends yl.c_2
{
    public Object spilled0;
    public Object spilled1;
    public Object spilled2;
    public Function0 spilledCallback;
    public int spilledInt0;
    public int spilledInt1;
    public Object result;
    public int label;
    
    protected SuspendCallState(final wl.a_2 continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // the sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Every ordinary argument is passed as null or zero, and this object goes last as the only
        // non-null one.
        return SessionScreens.runWithCallback(null, null, 0, 0, null, null, null, this);
    }
}
