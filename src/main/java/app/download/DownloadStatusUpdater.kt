package app.download

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.File
import kotlin.jvm.internal.Ref
import app.talbevan.DownloadResult

/**
 * Saves one batch response and can only lower the shared result to FAILED.
 */
internal class DownloadStatusUpdater constructor(
    private val path: String,
    private val urls: Map<String, String>,
    private val result: Ref.ObjectRef<DownloadResult>,
    private val allowCache: Boolean,
    private val owner: DownloadManager
) {
    suspend operator fun invoke(it: HttpResponse) {
        // The file name is looked up by the request URL, so each urls key must equal the requested
        // URL string exactly.
        val file = File(path + "/" + urls.get(it.request.url.toString()))
        val source: ByteReadChannel = it.content
        // bytesCopied is number of bytes written as a result of this copy; the file is complete once
        // its stream is closed, before it is checked.
        val bytesCopied: Long = file.outputStream().use { output -> source.copyTo(output, Long.MAX_VALUE) }
        // SUCCESS is never written here, so one failure stays FAILED whatever order the concurrent
        // downloads finish in.
        if (bytesCopied <= 0L) {
            result.element = DownloadResult.FAILED
        } else if (allowCache && !owner.fileCache.insertFileInCache(urls.get(it.request.url.toString()).toString())) {
            result.element = DownloadResult.FAILED
        }
    }
}
