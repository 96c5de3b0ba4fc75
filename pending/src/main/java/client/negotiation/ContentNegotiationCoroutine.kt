/*
 * Swaps a response body for its deserialized value when the response's content type is accepted by
 * the feature. A body that is not an s_2, a missing content type, or a type the feature rejects
 * makes it return without replacing the container. Otherwise the body is read into a packet, and
 * the feature's serializer decodes it against the container's expected type.
 */
package client.negotiation

import call.ClientCall
import com.google.android.gms.internal.measurement.m0_2
import http.MessageUtils
import io.ktor.utils.io.s_2
import pipeline.InterceptionContext
import response.ResponseContainer
import serialization.PacketSerializer
import client.negotiation.e_2

/**
 * Response interceptor: reads a channel body with an accepted content type and
 * passes on the deserialized value instead.
 */
class ContentNegotiationCoroutine(
    @JvmField val feature: e_2,
) : suspend (InterceptionContext<ResponseContainer, ClientCall>, ResponseContainer) -> Unit {

    override suspend fun invoke(
        context: InterceptionContext<ResponseContainer, ClientCall>,
        container: ResponseContainer,
    ) {
        val typeInfo = container.typeInfo
        val body = container.body
        if (body !is s_2) {
            return
        }
        val contentType = MessageUtils.contentTypeOf(context.context.response) ?: return
        if (!feature.accepts(contentType)) {
            return
        }
        val serializer = feature.serializer
        val packet = m0_2.p0(body)
        val parsed = (serializer as PacketSerializer).read(typeInfo, packet)
        // The new container keeps the original typeInfo, so later response stages see the decoded
        // value under the same expected type.
        context.proceedWith(ResponseContainer(typeInfo, parsed))
    }
}
