/*
 * flush() passes a copy of pendingChunk to Y on source, cast to o_2.
 */
package attributes

import io.ktor.utils.io.o_2
import io.ktor.utils.io.p_2
import packets.Packet

class ChannelFlusher(private val source: p_2, private val pendingChunk: Packet) {
    suspend fun flush() {
        (source as o_2).Y(pendingChunk.copy())
    }
}
