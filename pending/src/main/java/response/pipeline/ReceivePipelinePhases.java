/*
 * Receive pipeline phases: five static markers, Receive, Parse, Transform, State and After, are
 * handed to the d_2 base in that order, and a version is built from 1 and 0; d() returns the
 * skipEmptyContent flag set at construction.
 */
package response.pipeline;

import il.d_2;
import il.g_2;

public final class ReceivePipelinePhases extends d_2 {
    public static final yk.g_2 version = new yk.g_2(1, 0);
    /**
     * Static, so every instance shares the same marker objects.
     */
    public static final g_2 Receive = new g_2("Receive");
    public static final g_2 Parse = new g_2("Parse");
    public static final g_2 Transform = new g_2("Transform");
    public static final g_2 State = new g_2("State");
    public static final g_2 After = new g_2("After");
    public final boolean skipEmptyContent;

    public ReceivePipelinePhases(boolean skipEmptyContent) {
        super(new g_2[]{
                Receive,
                Parse,
                Transform,
                State,
                After});
        this.skipEmptyContent = skipEmptyContent;
    }

    @Override
    public final boolean d() {
        return this.skipEmptyContent;
    }
}
