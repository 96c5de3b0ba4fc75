/*
 * Suspension frame for m0_2.q0 that holds a CharsetDecoder and the resume value; invokeSuspend
 * sets label's sign bit and calls q0 again with nulls and itself.
 */
package response.pipeline;

import com.google.android.gms.internal.measurement.m0_2;

import java.nio.charset.CharsetDecoder;

import yl.c_2;

public final class CharsetDecodeContinuation extends c_2 {
    public CharsetDecoder charset;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return m0_2.q0(null, null, this);
    }

    protected CharsetDecodeContinuation() {
        super(null);
    }
}
