/*
 * Base for no-op loggers whose final toString appends "(NOP)" to the runtime class name.
 */
package logging;

public abstract class AbstractNopLogger extends LoggerBase {
    private static final long serialVersionUID = 9044267456635152283L;

    @Override
    public final String toString() {
        return getClass().getName() + "(NOP)";
    }
}
