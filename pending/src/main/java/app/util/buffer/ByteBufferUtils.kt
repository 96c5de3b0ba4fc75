/*
 * Copies byte ranges between ByteBuffers using absolute offsets, and leaves the position and limit
 * of both buffers unchanged. Backing arrays are used directly when both buffers allow it;
 * otherwise the copy goes through duplicates. There is also a variant that takes Long offsets and
 * narrows them, and a slicing helper that forwards to m4_2.u1.
 */
package app.util.buffer

import com.google.android.gms.internal.measurement.m4_2
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0)
    .order(ByteOrder.BIG_ENDIAN)

fun copyTo(source: ByteBuffer, destination: ByteBuffer, offset: Int, length: Int, destinationOffset: Int) {
    // writable heap buffers are copied directly between their backing arrays
    if (source.hasArray() && destination.hasArray() && !source.isReadOnly && !destination.isReadOnly) {
        System.arraycopy(
            source.array(),
            source.arrayOffset() + offset,
            destination.array(),
            destination.arrayOffset() + destinationOffset,
            length
        )
        return
    }
    // Duplicates share content but have their own position and limit, so the range is set only on
    // the copies. For example, offset 4 and length 8 give position 4 and limit 12, and bytes 4 to
    // 11 go to the destination.
    val sourceView = source.duplicate()
    (sourceView as Buffer).position(offset)
    (sourceView as Buffer).limit(offset + length)
    val destinationView = destination.duplicate()
    (destinationView as Buffer).position(destinationOffset)
    destinationView.put(sourceView)
}

fun copyToWithLongOffsets(
    source: ByteBuffer,
    destination: ByteBuffer,
    offset: Long,
    length: Long,
    destinationOffset: Long,
) {
    // Each Long is compared with Int.MAX_VALUE before narrowing. jl.c_2.t is called for any value
    // at or above that bound, and the code goes on to toInt only if that call returns.
    if (offset >= 2147483647L) {
        jl.c_2.t(offset, "offset")
    }
    val intOffset = offset.toInt()
    if (length >= 2147483647L) {
        jl.c_2.t(length, "length")
    }
    val intLength = length.toInt()
    if (destinationOffset >= 2147483647L) {
        jl.c_2.t(destinationOffset, "destinationOffset")
    }
    copyTo(source, destination, intOffset, intLength, destinationOffset.toInt())
}

fun sliceBuffer(source: ByteBuffer, offset: Int, length: Int): ByteBuffer {
    val buffer: ByteBuffer = m4_2.u1(source, offset, length)
    return buffer
}
