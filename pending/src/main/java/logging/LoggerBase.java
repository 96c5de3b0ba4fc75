/*
 * Base for serializable loggers; on deserialization the object is replaced by jq.b_2.d("NOP").
 */
package logging;

import logapi.Logger2;

import java.io.Serializable;

public abstract class LoggerBase implements Logger2, Serializable {
    private static final long serialVersionUID = 7535258609338176893L;

    public Object readResolve() {
        return jq.b_2.d("NOP");
    }
}
