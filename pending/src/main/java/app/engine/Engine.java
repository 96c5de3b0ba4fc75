/*
 * Declares a closeable engine contract that exposes its config, its capability set and its call
 * context, and executes requests.
 */
package app.engine;

import java.io.Closeable;
import java.util.Set;

import to.d0_2;
import to.h0_2;

public interface Engine extends h0_2, Closeable {
    qk.i_2 getConfig();
    
    Set getCapabilities();
    
    Object execute(final yk.d_2 request, final wl.a_2 continuation);
    
    d0_2 getCallContext();
}
