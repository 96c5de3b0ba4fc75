/*
 * Downloads one URL into a named file under the files or cache directory and returns SUCCESS or
 * FAILED. Inside execute, FileLengthCheck streams the body into the file and decides the result
 * and whether the file goes into the cache. Any exception from the request or the copy is reported
 * with the url and file name and turned into FAILED.
 */
package app.download

import analytics.AnalyticsLogger
import android.content.Context
import io.ktor.client.request.get
import io.ktor.client.statement.HttpStatement
import java.io.File
import app.talbevan.DownloadResult

class FileDownloader(
    private val useFilesDir: Boolean,
    private val context: Context,
    private val fileName: String,
    private val owner: DownloadManager,
    private val url: String,
    private val eventSink: AnalyticsLogger,
    private val allowCache: Boolean
) {
    suspend fun download(): DownloadResult {
        val basePath: String
        val file =
            if (useFilesDir) {
                basePath = context.filesDir.absolutePath
                File("$basePath/$fileName")
            } else {
                basePath = context.cacheDir.absolutePath
                File("$basePath/$fileName")
            }

        return try {
            owner.client
                .get<HttpStatement>(url)
                .execute { FileLengthCheck(file, allowCache, owner, fileName)(it) }
        } catch (exception: Exception) {
            owner.reportError(exception, eventSink, url, fileName)
            DownloadResult.FAILED
        }
    }
}
