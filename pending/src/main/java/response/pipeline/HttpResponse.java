/*
 * Abstract response whose subclasses supply the six accessors. The final toString prints
 * HttpResponse[, then the a0() value of ComposeUtils.resolveRequestConfig(this), a comma and
 * space, f(), and a closing bracket.
 */
package response.pipeline;

import bl.n_2;
import bl.q_2;
import bl.r_2;

import app.ui.common.ComposeUtils;

import io.ktor.utils.io.s_2;

import to.h0_2;

public abstract class HttpResponse implements n_2, h0_2 {

    public abstract ok.c_2 b();

    public abstract s_2 c();

    public abstract hl.b_2 d();

    public abstract hl.b_2 e();

    public abstract r_2 f();

    public abstract q_2 g();

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HttpResponse[");
        sb.append(ComposeUtils.resolveRequestConfig(this).a0());
        sb.append(", ");
        sb.append(f());
        sb.append(']');
        return sb.toString();
    }
}
