/*
 * Downloads a named file from a URL and reports failures. download first checks connectivity on
 * the caller's dispatcher, then moves to Dispatchers.IO and hands the work to a new FileDownloader
 * built by downloadImpl, which receives this manager along with the call's arguments. reportError
 * sends an exception to Crashlytics and logs a download_error analytics event.
 */
package app.download

import android.content.Context
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import app.analytics.NetworkUtils
import analytics.StringParam
import app.files.CachedFileStore
import app.talbevan.DownloadResult
import io.ktor.client.HttpClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ktor.client.engine.android.Android
import io.ktor.client.features.HttpTimeout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadManager(val networkUtils: NetworkUtils, val fileLocator: CachedFileStore) {
    /**
     * 60000 ms, one minute, used below as the whole-request timeout.
     */
    val timeoutMillis = 60000

    /**
     * Created once per manager with the Android engine; the HttpTimeout request timeout bounds
     * each request from its start to the full response.
     */
    val client =
                HttpClient(Android) {
                    install(HttpTimeout) {
                        requestTimeoutMillis = timeoutMillis.toLong()
                    }
                }

    suspend fun download(
        context: Context,
        fileName: String,
        url : String,
        analytics: AnalyticsLogger,
        forceDownload: Boolean,
        canDeleteFile: Boolean
    ) : DownloadResult {
        // When offline the result is NETWORK_UNAVAILABLE and no downloader is built.
        if(!networkUtils.isNetworkAvailable())
            return DownloadResult.NETWORK_UNAVAILABLE
        return withContext(Dispatchers.IO) {
            downloadImpl(context, fileName, url, analytics, forceDownload, canDeleteFile)
        }
    }

    /** The downloaded files that can be deleted again, each kept only if its checksum matches. */
    val fileCache get() = fileLocator

    suspend fun downloadImpl(
        context: Context,
        fileName: String,
        url: String,
        analytics: AnalyticsLogger,
        forceDownload: Boolean,
        canDeleteFile: Boolean
    ): DownloadResult = FileDownloader(forceDownload, context, fileName, this, url, analytics, canDeleteFile).download()

    fun reportError(
        exception: Exception,
        analytics: AnalyticsLogger,
        localNotificationMessage: String?,
        contentTitle: String?
    ) {
        FirebaseCrashlytics.getInstance().recordException(exception)
        // A null exception message is sent as an empty string; the url and file keys, taken from
        // localNotificationMessage and contentTitle, are added only when non-null.
        val params = mutableMapOf("error" to StringParam(exception.message ?: ""))
        if (localNotificationMessage != null) {
            params["url"] = StringParam(localNotificationMessage)
        }
        if (contentTitle != null) {
            params["file"] = StringParam(contentTitle)
        }
        analytics.logEvent(AnalyticsEvent("download_error", params))
    }
}
