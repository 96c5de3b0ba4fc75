/*
 * A pool subclass that passes 128 to its parent and creates new 4096-byte arrays.
 */
package app.pool;

public final class ByteArrayPool extends ql.e_2
{
    public ByteArrayPool() {
        super(128);
    }
    
    @Override
    public final Object l() {
        return new byte[4096];
    }
}
