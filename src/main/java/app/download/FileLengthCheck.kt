package app.download

import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.File
import app.talbevan.DownloadResult

/**
 * Writes one HTTP response body to a file and reports whether anything was written, optionally
 * recording the key in the owner's file cache.
 */
internal class FileLengthCheck(
    private val file: File,
    private val addToCache: Boolean,
    private val cache: DownloadManager,
    private val key: String
) {

    suspend operator fun invoke(response: HttpResponse): DownloadResult {
        val data = response.content
        // bytesCopied is number of bytes written as a result of this copy; the file is complete once
        // its stream is closed, before it is checked.
        val bytesCopied = file.outputStream().use { channel -> data.copyTo(channel, Long.MAX_VALUE) }
        // An empty body counts as FAILED, and then the key is never added to the cache.
        if (bytesCopied > 0L) {
            if (addToCache) {
                if (!cache.fileCache.insertFileInCache(key)) {
                    return DownloadResult.FAILED
                }
            }
            return DownloadResult.SUCCESS
        }
        return DownloadResult.FAILED
    }
}
