package app.download

import android.content.Context
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsService
import app.analytics.NetworkUtils
import app.analytics.StringParam
import app.crashlytics.CrashReporter
import app.files.CachedFileStore
import app.talbevan.DownloadResult
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Network availability is checked before switching to Dispatchers.IO; the download itself always
 * runs on the IO dispatcher.
 */
class DownloadManager(val networkUtils: NetworkUtils, val fileLocator: CachedFileStore) {
    val timeoutMillis = 60000

    val client =
                HttpClient(za.g_2.g) {
                    install(HttpTimeout) {
                        // This timeout bounds the whole request, 60000 ms = 60 s, not just
                        // connecting.
                        requestTimeoutMillis = timeoutMillis.toLong()
                    }
                }

    suspend fun download(
        context: Context,
        url : String,
        fileName: String,
        analytics: AnalyticsService,
        force: Boolean,
        news: Boolean
    ) : DownloadResult {
        // With no network, NETWORK_UNAVAILABLE is returned and no request is made.
        if(!networkUtils.isAvailable())
            return DownloadResult.NETWORK_UNAVAILABLE
        return withContext(Dispatchers.IO) {
            downloadImpl(context, url, fileName, analytics, force, news)
        }
    }

    companion object {
        fun reportError(
            exception: Exception,
            analytics: AnalyticsService,
            localNotificationMessage: String?,
            contentTitle: String?
        ) {
            CrashReporter.instance().recordException(exception)
            // A null exception message is logged as an empty error; url and file are added only
            // when non-null.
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
}
