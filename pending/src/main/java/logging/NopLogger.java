/*
 * Singleton logger that ignores every message and reports its name as "NOP"; its toString is
 * inherited and ends in "(NOP)".
 */
package logging;

public final class NopLogger extends AbstractNopLogger {
    private static final long serialVersionUID = -517220405410904473L;
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final void log(String str) {
    }

    @Override
    public final String getName() {
        return "NOP";
    }
}
