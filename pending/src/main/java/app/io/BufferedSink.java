/*
 * Declares the write side of a buffered byte stream: a Sink that is also a WritableByteChannel. It
 * has methods to write raw bytes, fixed-width integers, numbers as text, UTF-8 strings,
 * ByteStrings and the whole of a Source. Most methods return a BufferedSink, so calls can be
 * chained, and buffer() exposes the underlying Buffer.
 */
package app.io;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink writeByte(int i);

    BufferedSink writeShort(int i);

    BufferedSink write(byte[] bArr);

    BufferedSink emit();

    Buffer buffer();

    BufferedSink write(byte[] bArr, int i, int i2);

    @Override // app.io.Sink
    void flush();

    BufferedSink writeDecimalLong(long j);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeUtf8(String str);

    long writeAll(Source source);

    BufferedSink emitCompleteSegments();

    BufferedSink writeHexadecimalUnsignedLong(long j);

    BufferedSink writeInt(int i);
}
