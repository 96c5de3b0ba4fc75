/*
 * Holds a JSON serializer together with the rules for which response content types it reads.
 * accepts first checks the explicitly listed types, then the JSON family. The companion exposes
 * the kind-0 installer and the attribute key named "Json".
 */
package uk

import attributes.AttrKey
import client.negotiation.ContentNegotiationPlugin
import json.JsonSerializer
import json.JsonTypeMatcher
import mime.MimeType
import mime.MimeTypes

class e_2(
    val serializer: JsonSerializer,
    val acceptContentTypes: List<MimeType>,
    receiveContentTypeMatchers: ArrayList<JsonTypeMatcher>,
) {
    val receiveContentTypeMatchers: List<JsonTypeMatcher> = receiveContentTypeMatchers

    fun accepts(contentType: MimeType): Boolean {
        if (acceptContentTypes.any { contentType.matches(it) }) {
            return true
        }

        // Each matcher accepts application/json and any application/...+json type, parameters ignored.
        return receiveContentTypeMatchers.any {
            // The test ignores the matcher itself and depends only on contentType, so an empty
            // matcher list rejects everything that is not listed in acceptContentTypes.
            if (MimeTypes.json.matches(contentType)) {
                true
            } else {
                // Parameters are dropped first, so "application/vnd.api+json; charset=utf-8"
                // becomes "application/vnd.api+json" and passes the suffix test.
                val value = (if (contentType.parameters.isEmpty()) contentType
                else MimeType(contentType.type, contentType.subtype)).toString()
                value.startsWith("application/") && value.endsWith("+json")
            }
        }
    }

    companion object {
        @JvmField
        val Plugin = ContentNegotiationPlugin(0, 0)

        @JvmField
        val Key = AttrKey<e_2>("Json")
    }
}
