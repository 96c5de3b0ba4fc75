/*
 * A destination that takes bytes from a Buffer and has a Timeout. close and flush are redeclared
 * so they throw no checked exception.
 */
package app.io;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    void write(Buffer buffer, long j);

    Timeout timeout();
}
