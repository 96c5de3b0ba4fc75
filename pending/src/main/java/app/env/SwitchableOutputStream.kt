/*
 * Adapts either a FileOutputStream (mode 0) or a bq.h_2 sink (mode 1) to java.io.OutputStream,
 * fixing the mode by the constructor used. Every write and flush dispatches on mode, so target is
 * cast to the type that mode implies. close does nothing for either target, and flush reaches only
 * the file stream.
 */
package app.env

class SwitchableOutputStream private constructor(
    val mode: Int,
    val target: Any,
) : java.io.OutputStream() {

    constructor(sink: bq.h_2) : this(1, sink)

    constructor(fileOutputStream: java.io.FileOutputStream) : this(0, fileOutputStream)

    /**
     * Closing this wrapper leaves the file stream or sink open.
     */
    override fun close() {}

    override fun flush() {
        if (mode != 0) return
        (target as java.io.FileOutputStream).flush()
    }

    override fun toString(): String {
        return when (mode) {
            1 -> "${target as bq.h_2}.outputStream()"
            else -> super.toString()
        }
    }

    override fun write(b: Int) {
        when (mode) {
            0 -> (target as java.io.FileOutputStream).write(b)
            else -> (target as bq.h_2).H0(b)
        }
    }

    override fun write(bytes: ByteArray) {
        if (mode == 0) {
            (target as java.io.FileOutputStream).write(bytes)
            return
        }
        // OutputStream's default array write calls write(bytes, 0, bytes.size), so sink writes
        // still end in G0.
        super.write(bytes)
    }

    override fun write(bytes: ByteArray, off: Int, len: Int) {
        when (mode) {
            0 -> (target as java.io.FileOutputStream).write(bytes, off, len)
            else -> (target as bq.h_2).G0(bytes, off, len)
        }
    }
}
