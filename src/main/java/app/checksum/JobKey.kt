package app.checksum

import app.files.CachedFileStore
import java.io.InputStream
import java.security.MessageDigest

/** Checksums of the store's files. */
class JobKey(val store: CachedFileStore) {
    companion object {
        /** The MD5 of the stream's bytes as lowercase hex. */
        fun computeMd5(input: InputStream): String {
            val digest = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(0x1000)
            var read: Int
            while (input.read(buffer).also { read = it } != -1) digest.update(buffer, 0, read)
            return digest.digest().joinToString("") { "%02x".format(it) }
        }
    }
}
