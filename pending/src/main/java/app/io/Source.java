/*
 * A producer of bytes that read puts into a Buffer. It is closable and has a Timeout.
 */
package app.io;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer buffer, long j);

    Timeout timeout();
}
