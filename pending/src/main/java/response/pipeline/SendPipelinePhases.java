/*
 * Send pipeline phases: three static markers, Before, State and After, are handed to the d_2 base
 * in that order; its State and After are separate objects from the receive ones, and d() returns
 * skipEmptyContent.
 */
package response.pipeline;

import il.d_2;
import il.g_2;

public final class SendPipelinePhases extends d_2 {
    public static final g_2 Before = new g_2("Before");
    public static final g_2 State = new g_2("State");
    public static final g_2 After = new g_2("After");
    public final boolean skipEmptyContent;

    public SendPipelinePhases(boolean skipEmptyContent) {
        super(new g_2[]{Before, State, After});
        this.skipEmptyContent = skipEmptyContent;
    }

    @Override
    public final boolean d() {
        return this.skipEmptyContent;
    }
}
