package app.talbevan

/** How a download ended. */
enum class DownloadResult {
    SUCCESS,
    FAILED,
    NETWORK_UNAVAILABLE
}
