/*
 * Creates one static key named "call-context" when the class loads.
 */
package app.engine;

import to.g0_2;

public abstract class CallContextKeys
{
    public static final g0_2 callContextKey;
    
    static {
        callContextKey = new g0_2("call-context");
    }
}
