/*
 * Declares the read side of a buffered byte stream: a Source that is also a ReadableByteChannel.
 * It reads integers in big- and little-endian forms, decimal longs, strings, lines and byte
 * arrays, and offers lookahead through peek, request, require, exhausted, indexOf and rangeEquals.
 * select takes a w_2 of ByteString options. Only readUtf8Line, readUtf8, require and skip declare
 * the checked EOFException.
 */
package app.io;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {

    int select(w_2 options);

    String readString(Charset charset);

    long indexOf(ByteString byteString);

    PeekSource peek();

    String readUtf8Line() throws EOFException;

    void read2(Buffer buffer, long j);

    byte[] readByteArray();

    int readIntLe();

    boolean exhausted();

    long readAll(BufferedSink bufferedSink);

    Buffer buffer();

    long readLongLe();

    String readUtf8(long j) throws EOFException;

    boolean rangeEquals(long j, ByteString byteString);

    ByteString readByteString(long j);

    void require(long j) throws EOFException;

    byte readByte();

    void readFully(byte[] bArr);

    int readInt();

    long readLong();

    short readShort();

    void skip(long j) throws EOFException;

    boolean request(long j);

    long readDecimalLong();
}
