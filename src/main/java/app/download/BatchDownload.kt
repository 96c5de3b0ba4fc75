/*
 * Downloads every key of the url map concurrently into the files or cache directory and folds the
 * outcomes into one DownloadResult. Each key gets an async SingleFileDownload, and all of them
 * share one Ref holder that starts as SUCCESS and is only ever set to FAILED, so SUCCESS survives
 * only if nothing fails.
 */
package app.download

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam
import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.talbevan.DownloadResult

internal class BatchDownload(
    private val useFilesDir: Boolean,
    private val context: Context,
    private val urls: Map<String, String>,
    private val owner: DownloadManager,
    private val eventSink: AnalyticsLogger,
    private val allowCache: Boolean
) {
    suspend fun run(): DownloadResult {
        // The Ref holder lets concurrent children and the catch blocks write one shared result;
        // every write stores FAILED, so the order of writes does not change the outcome.
        val result = Ref.ObjectRef<DownloadResult>()
        result.element = DownloadResult.SUCCESS
        try {
            // coroutineScope returns only after all children finish; if one throws, the rest are
            // cancelled and the exception reaches the catches below.
            coroutineScope {
            val cacheDir =
                when {
                    useFilesDir -> context.filesDir.absolutePath
                    else -> context.cacheDir.absolutePath
                }
            val batch =
                buildList {
                    urls.keys.forEach {
                        eventSink.log(
                            AnalyticsEvent(
                                "download_file",
                                hashMapOf("url" to StringParam(it), "cache_dir" to StringParam(cacheDir))
                            )
                        )
                        add(
                            async {
                                SingleFileDownload(owner, it, cacheDir, urls, result, allowCache).run()
                            }
                        )
                    }
                }
            batch.awaitAll()
            }
        } catch (cancel: CancellationException) {
            owner.reportError(cancel, eventSink, null, null)
            result.element = DownloadResult.FAILED
            throw cancel
        } catch (bad: Exception) {
            owner.reportError(bad, eventSink, null, null)
            result.element = DownloadResult.FAILED
        }
        eventSink.log(
            AnalyticsEvent(
                "download_finished",
                hashMapOf("status" to StringParam(result.element.name))
            )
        )
        return result.element
    }
}
