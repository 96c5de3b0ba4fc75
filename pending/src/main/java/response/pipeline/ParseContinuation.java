/*
 * Frame for ResponseHandler.parse that holds pipeline, state and the resume value; invokeSuspend
 * saves the value, sets label's sign bit and calls parse again with null and itself.
 */
package response.pipeline;

import yl.c_2;

public final class ParseContinuation extends c_2 {
    public Object pipeline;
    public Object state;
    public Object result;
    public int label;
    public final ResponseHandler this$0;

    public ParseContinuation(ResponseHandler responseHandler, wl.a_2 continuation) {
        super(continuation);
        this.this$0 = responseHandler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.parse(null, this);
    }
}
