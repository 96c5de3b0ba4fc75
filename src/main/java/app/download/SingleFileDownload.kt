/*
 * Fetches one batch URL and streams it through DownloadStatusUpdater into cacheDir, using the file
 * name the map gives for the request URL; the outcome is returned only through the shared result
 * holder.
 */
package app.download

import io.ktor.client.request.get
import io.ktor.client.statement.HttpStatement
import kotlin.jvm.internal.Ref
import app.talbevan.DownloadResult

internal class SingleFileDownload(
    private val owner: DownloadManager,
    private val url: String,
    private val cacheDir: String,
    private val urls: Map<String, String>,
    private val result: Ref.ObjectRef<DownloadResult>,
    private val allowCache: Boolean
) {
    suspend fun run() {
        owner
            .client
            .get<HttpStatement>(url)
            .execute { DownloadStatusUpdater(cacheDir, urls, result, allowCache, owner)(it) }
    }
}
