/*
 * Holds the engine, the request, the last result and a label for a suspended engine call; on
 * resume it stores the result, sets the label's sign bit and re-enters iq.a_2.q with only itself
 * passed.
 */
package app.engine;

public final class EngineContinuation extends yl.c_2
{
    public Engine engine;
    public yk.d_2 request;
    public Object result;
    public int label;
    
    protected EngineContinuation(final wl.a_2 continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return iq.a_2.q(null, null, this);
    }
}
