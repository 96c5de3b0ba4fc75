package app.net

import com.google.android.gms.internal.measurement.m0_2
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.b0_2

/**
 * Copies everything from [source] into [destination]; if copying fails, the source channel
 * is closed with the failure as its cause.
 */
fun ChannelCopyCoroutine(
    source: ByteReadChannel,
    destination: ByteWriteChannel
): suspend b0_2.() -> Unit = {
    try {
        // A Long.MAX_VALUE limit puts no practical cap on the copy; any failure closes source with
        // that throwable.
        m0_2.Q(source, destination, Long.MAX_VALUE)
    } catch (cause: Throwable) {
        (source as ByteChannel).close(cause)
    }
}
