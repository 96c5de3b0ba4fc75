/*
 * Holds one shared ByteArrayPool, created when this class loads.
 */
package app.pool;

public abstract class BufferPools
{
    public static final ByteArrayPool byteArrayPool;
    
    static {
        byteArrayPool = new ByteArrayPool();
    }
}
