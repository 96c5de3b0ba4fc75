/*
 * Pumps packets from source into two destinations: each packet read with D(4096) is cast to
 * Packet, each destination gets its own copy through Y, and the packet is closed in a finally
 * block. A throwable while sending goes to j on source and to b on both destinations, and the loop
 * goes on to its next check. Any other throwable ends the copy and goes to b on both destinations,
 * and m4_2.b0 runs on both in the finally block.
 */
package attributes

import com.google.android.gms.internal.measurement.m4_2
import io.ktor.utils.io.o_2
import io.ktor.utils.io.p_2
import io.ktor.utils.io.s_2
import io.ktor.utils.io.v_2
import packets.Packet

class ChannelCopier(private val source: s_2, private val destination: v_2, private val secondaryDestination: v_2) {
    suspend fun copy(scope: Any): Unit {
        try {
            // Continues while source's s() is false and at least one destination's t() is false.
            while (!(source as o_2).s() && (!(destination as o_2).t() || !(secondaryDestination as o_2).t())) {
                val packet = (source as o_2).D(4096L)
                try {
                    val readPacket = packet as Packet
                    try {
                        (destination as o_2).Y(readPacket.copy())
                        (secondaryDestination as o_2).Y(readPacket.copy())
                    } catch (cause: Throwable) {
                        (source as o_2).j(cause)
                        destination.b(cause)
                        secondaryDestination.b(cause)
                    }
                } finally {
                    packet.close()
                }
            }
            // Only a p_2 scope is checked, and a non-null r() value is rethrown so that it reaches
            // the outer catch.
            if (scope is p_2) {
                (scope as o_2).r()?.let { throw it }
            }
        } catch (cause: Throwable) {
            destination.b(cause)
            secondaryDestination.b(cause)
        } finally {
            m4_2.b0(destination)
            m4_2.b0(secondaryDestination)
        }
    }
}
