/*
 * An immutable wrapper that holds a single long value, set once at construction.
 */
package app.flow;

public final class LongBox {
    public final long value;

    public LongBox(long value) {
        this.value = value;
    }
}
