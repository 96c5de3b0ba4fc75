/*
 * Serves a request body from one of several sources: a channel factory, a file, a byte string, or
 * another body. `mode` picks the source, and each override switches on it to decide which of
 * `payload` and `source` to read and how to cast it. Modes 0 to 2 keep the media type in `payload`
 * and the content in `source`; mode 3 swaps their roles.
 */
package app.dispatch

import http.MediaType
import http.RequestBody

import io.ktor.utils.io.jvm.javaio.h_2
import io.ktor.utils.io.s_2

import java.io.File

import kotlin.jvm.functions.Function0

import app.io.BufferedSink
import stream.ByteString

import streams.Sources

/**
 * Request body whose content depends on [mode]: 0 reads a channel produced by a factory,
 * 1 a file, 2 a byte string; any other mode delegates to a wrapped body.
 */
class SwitchingRequestBody private constructor(
    @JvmField val mode: Int,
    @JvmField val payload: Any?,
    @JvmField val source: Any?,
) : RequestBody() {
    /**
     * Wraps an existing body but reports the media type given here, while length and writing are
     * delegated to the wrapped body.
     */
    constructor(body: RequestBody, contentType: MediaType       ) : this(3, body, contentType)
    constructor(contentType: MediaType, source: Any?, mode: Int) : this(
        mode = mode, payload = contentType, source = source
    )
    override fun contentLength(): Long = when (mode) {
        // Through the public constructors, mode 0 stores a MediaType in `payload`, so the Long
        // cast fails and the length is -1.
        0 -> (payload as? Long) ?: -1L
        1 -> (source as File).length()
        2 -> (source as ByteString).size().toLong()
        else -> (payload as RequestBody).contentLength()
    }
    override fun contentType(): MediaType? = when(mode) {
        0 -> null
        1, 2 -> payload as MediaType?
        else -> source as MediaType?
    }
    override fun writeTo(sink: BufferedSink) {
        when (mode) {
            // The factory is invoked on every write, so each write gets a new channel, and `use`
            // closes the source afterwards.
            0 -> Sources.fromStream(h_2((source as Function0<*>).invoke() as s_2, null)).use(sink::writeAll)
            1 -> Sources.fromFile(source as File).use(sink::writeAll)
            2 -> sink.write(source as ByteString)
            else -> (payload as RequestBody).writeTo(sink)
        }
    }
}
