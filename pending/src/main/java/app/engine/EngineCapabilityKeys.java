/*
 * Defines a static key named "EngineCapabilities"; loading the class also runs one static call.
 */
package app.engine;

import tk.k0_2;

import tl.c1_2;

public abstract class EngineCapabilityKeys {
    public static final el.a_2 capabilityKey = new el.a_2("EngineCapabilities");
    
    static {
        c1_2.b(k0_2.d);
    }
}
