/*
 * Declares a closeable pool with acquire and recycle operations on Objects.
 */
package app.pool;

import java.io.Closeable;

public interface ObjectPool extends Closeable
{
    Object acquire();
    
    void recycle(final Object instance);
}
