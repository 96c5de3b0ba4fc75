/*
 * Abstract bit mask holder whose toString prints only the concrete class's simple name.
 */
package app.scope;

public abstract class Mask {
    public abstract int getMask();

    @Override
    public final String toString() {
        return this.getClass().getSimpleName();
    }
}
