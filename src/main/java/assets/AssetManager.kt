/*
 * Resolves asset names to md5 hashes from a JSON config and downloads assets from a CDN, where
 * each file's URL is its hash. The config starts as the local assets-latest.json. init may replace
 * it: it fetches a freeze file whose version map picks a versioned config, then reads or downloads
 * that config, and falls back to the latest config on failure. Every lookup and download reads the
 * shared assetsConfig, so calls made before init finishes use the initial config.
 */
package assets

import android.app.Application
import android.content.Context

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam
import app.session3.Environment
import app.download.BatchDownload
import app.download.DownloadManager
import app.files.CachedFileStore
import app.talbevan.DownloadResult

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melnora.simplysingdroid.model.AssetsConfig
import com.melnora.simplysingdroid.model.FreezeConfig
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.services.cheats.CheatsManager

import h3.lYP.yhXgpa

import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetManager(
    val fileLocator: CachedFileStore,
    val downloadManager: DownloadManager,
    val cheatsManager: CheatsManager
) {
    private val latestAssetsFileName = "assets-latest.json"
    private val freezeFileName = "freeze-android.json"
    /**
     * Set only by a successful freeze download in init. While it is null, findRightFile returns
     * null.
     */
    private var freezeConfig: FreezeConfig? = null
    /**
     * getMd5 and the photo lookups always use this path, while getDownloadUrl can take another
     * environment per call.
     */
    private val environment = Environment.LIVE
    /** The address of the CDN, a setting that defaults to the live CDN. */
    val cdnUrl: String get() = System.getProperty("assets.cdn.url", "https://assets-cdn.example")
    /**
     * Read once at construction, so lookups work even if init never runs. init and downloadFile
     * later reassign it.
     */
    var assetsConfig: AssetsConfig = fileLocator.readJson(AssetsConfig::class.java, latestAssetsFileName, null)

    suspend fun init(context: Application, eventLogger: AnalyticsLogger) {
        // With the IgnoreDLCFreeze cheat on, the freeze file is not fetched, so findRightFile sees
        // no new versions.
        if (!cheatsManager.isEnabled(Cheat.IgnoreDLCFreeze)) {
            withContext(Dispatchers.IO) {
                val url = "$cdnUrl/live-configs/$freezeFileName"
                // Forced download that the manager may not delete, unlike the assets-history
                // config fetched below.
                val result = downloadManager.download(
                    context,
                    freezeFileName,
                    url,
                    eventLogger,
                    forceDownload = true,
                    canDeleteFile = false
                )
                if (result == DownloadResult.SUCCESS) {
                    try {
                        // Success is logged before parsing, so a file that fails to parse logs a
                        // success event and then a failed one.
                        eventLogger.log(
                            AnalyticsEvent(
                                "download_freeze_file",
                                hashMapOf(
                                    "result" to StringParam("success")
                                )
                            )
                        )
                        freezeConfig = fileLocator.readJson(FreezeConfig::class.java, freezeFileName, null)
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        eventLogger.log(
                            AnalyticsEvent(
                                "download_freeze_file",
                                hashMapOf(
                                    "result" to StringParam("failed")
                                )
                            )
                        )
                    }
                } else {
                    eventLogger.log(
                        AnalyticsEvent(
                            "download_freeze_file",
                            hashMapOf(
                                "result" to StringParam("failed")
                            )
                        )
                    )
                }
            }
        }
        // Null when there is no freeze config or no version reaches 484. In that case the latest
        // config is fetched under assets-latest-downloaded.json, a name distinct from the
        // assets-latest.json that the fallbacks read.
        val versionFileName = findRightFile()
        if (versionFileName == null) {
            val url = "$cdnUrl/live-configs/$latestAssetsFileName"
            val fileName = "assets-latest-downloaded.json"
            downloadFile(context, eventLogger, fileName, url, false)
            return
        }
        // A versioned config already on disk is reused without a network call. If it fails to
        // parse, the latest config is read instead.
        if (fileLocator.exists(versionFileName)) {
            try {
                assetsConfig = fileLocator.readJson(AssetsConfig::class.java, versionFileName, null)
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                assetsConfig = fileLocator.readJson(AssetsConfig::class.java, latestAssetsFileName, null)
            }
        } else {
            // Saved under its own name, so the next init finds it with exists.
            val url = "$cdnUrl/assets-history/$versionFileName"
            downloadFile(context, eventLogger, versionFileName, url, true)
        }
    }

    /**
     * Forces a download of a config file and makes it the active assetsConfig. A failed download
     * leaves assetsConfig unchanged. A file that downloads but fails to parse switches
     * assetsConfig to the local assets-latest.json.
     */
    suspend fun downloadFile(
        context: Context,
        eventLogger: AnalyticsLogger,
        fileName: String,
        url: String,
        canDeleteFile: Boolean
    ) {
        withContext(Dispatchers.IO) {
            val result = downloadManager.download(
                context,
                fileName,
                url,
                eventLogger,
                forceDownload = true,
                canDeleteFile = canDeleteFile
            )
            if (result == DownloadResult.SUCCESS) {
                try {
                    assetsConfig = fileLocator.readJson(AssetsConfig::class.java, fileName, null)
                    eventLogger.log(
                        AnalyticsEvent(
                            "download_assets_md5_map_file",
                            hashMapOf("result" to StringParam("success"))
                        )
                    )
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    eventLogger.log(
                        AnalyticsEvent(
                            "download_assets_md5_map_file",
                            hashMapOf(
                                "details" to StringParam("Using default assets-latest.json file"),
                                "result" to StringParam("failed")
                            )
                        )
                    )
                    assetsConfig = fileLocator.readJson(AssetsConfig::class.java, latestAssetsFileName, null)
                }
            } else {
                eventLogger.log(
                    AnalyticsEvent(
                        "download_assets_md5_map_file",
                        hashMapOf("result" to StringParam("failed"))
                    )
                )
            }
        }
    }

    // Picks the config of the lowest version that is 484 or higher
    private fun findRightFile(): String? {
        // Keys are parsed with toInt, so a non-numeric key throws out of init. Sorting makes the
        // first match the lowest version. For example, keys 480, 490 and 500 keep 490 and 500, and
        // the value for 490 is returned.
        return freezeConfig?.versions?.mapKeys { it.key.toInt() }?.toSortedMap()
            ?.filter { it.key >= 484 }
            ?.map { it.value }
            ?.firstOrNull()
    }

    /**
     * Keys in md5s are the environment path, a slash and the name, all lowercased, so lookups
     * ignore case. Null means the config has no entry.
     */
    fun getMd5(fileName: String): String? {
        val environmentPrefix = environment.path
        val lowercaseFilename = ("$environmentPrefix/$fileName").lowercase()
        return this.assetsConfig.md5s[lowercaseFilename]
    }

    fun getPhotoMd5(assetName: String): String? {
        val environmentPrefix = environment.path
        val lowercaseFilename = "$environmentPrefix/photos/$assetName".lowercase()
        return this.assetsConfig.md5s[lowercaseFilename]
    }

    fun getPhoto450Md5(assetName: String): String? {
        // Splits at the first dot, so cover.jpg becomes cover_450.jpg and a.b.jpg becomes
        // a_450.b.jpg. A name without a dot gives -1 here, and substring throws.
        val extensionStart = assetName.indexOf('.')
        val fileNameNoExtension = assetName.substring(0, extensionStart)
        val fileNameExtension = assetName.substring(extensionStart)
        val environmentPrefix = environment.path
        val lowercaseFilename =
            "$environmentPrefix/photos/${fileNameNoExtension}_450$fileNameExtension".lowercase()
        return this.assetsConfig.md5s[lowercaseFilename]
    }

    fun getDownloadUrl(
        fileName: String,
        environment: Environment?
    ): String? {
        // A given environment overrides the manager's own. The key is built and lowercased as in
        // getMd5.
        val fullFileName = (environment?.path ?: this.environment.path) + "/" + fileName
        val md5 = this.assetsConfig.md5s[fullFileName.lowercase()]
        if (md5 != null) {
            // The URL names the file only by its URL-encoded md5 under the CDN's assets folder.
            return "$cdnUrl/assets/${URLEncoder.encode(md5, "UTF-8")}"
        }
        return null
    }

    suspend fun downloadAsset(
        context: Context,
        asset: AssetEntry,
        eventLogger: AnalyticsLogger,
        forceDownload: Boolean = false,
        deleteFileIfExists: Boolean = false,
        downloadEnvironment: Environment? = null
    ): DownloadResult {
        // A present file short-circuits to success unless deleteFileIfExists is set. forceDownload
        // alone does not bypass this check.
        if (isAssetPresent(asset) && !deleteFileIfExists) {
            return DownloadResult.SUCCESS
        }
        val dlcKey = asset.dlcKey
        val localPath = asset.localFilename
        // localFilename equals dlcKey, so both are null together, and an entry with no md5 fails
        // without a network call.
        if (dlcKey == null || localPath == null) {
            return DownloadResult.FAILED
        }
        return withContext(Dispatchers.IO) {
            // The URL is looked up again by name, not by dlcKey, so that downloadEnvironment can
            // apply.
            val url = getDownloadUrl(asset.name, downloadEnvironment)
                ?: return@withContext DownloadResult.FAILED
            return@withContext downloadManager.download(
                context,
                localPath,
                url,
                eventLogger,
                forceDownload,
                canDeleteFile = true,
            )
        }
    }

    /**
     * Null when the entry has no local filename. Otherwise the file store supplies the path.
     */
    fun getAssetPath(asset: AssetEntry): String? {
        val localPath = asset.localFilename
        return if (localPath != null) {
            fileLocator.ensureLocalCopy(localPath)
        } else {
            null
        }
    }

    /**
     * Entries without an md5 are checked under their plain name.
     */
    fun isAssetPresent(asset: AssetEntry): Boolean {
        val localPath = asset.localFilename
        return if (localPath != null) {
            fileLocator.exists(localPath)
        } else {
            fileLocator.exists(asset.name)
        }
    }

    /**
     * The md5 becomes both key and local filename, so files are stored under their hash. A name
     * missing from the config gives an entry with both set to null.
     */
    fun assetFor(name: String): AssetEntry {
        return AssetEntry(name, getMd5(name))
    }

    suspend fun downloadAssets(
        context: Context,
        assets: List<AssetEntry>,
        eventLogger: AnalyticsLogger,
        forceDownload: Boolean = false
    ): DownloadResult {
        return withContext(Dispatchers.IO) {
            // Holds the assets still missing on disk.
            val downloadedAssets = assets.filterNot { isAssetPresent(it) }
            if (downloadedAssets.isEmpty()) {
                eventLogger.log(AnalyticsEvent("all_assets_exist"))
                return@withContext DownloadResult.SUCCESS
            }
            // One entry without an md5 fails the whole batch before any download. The recorded
            // message lists every requested name, not only the bad ones.
            val missingKeyLocalFile = downloadedAssets.any { it.dlcKey == null || it.localFilename == null }
            if (missingKeyLocalFile) {
                FirebaseCrashlytics.getInstance().recordException(Exception("dlcKey or localFilename is null for at least one asset in [${assets.map { it.name }}]"))
                return@withContext DownloadResult.FAILED
            }
            // Maps each URL to a local filename. Two assets with the same md5 share one URL, so
            // associate keeps only the last. A missing URL returns FAILED from the whole
            // withContext block.
            val filesToDownload = downloadedAssets.associate { asset ->
                getDownloadUrl(asset.name, null)?.let { url ->
                    url to asset.localFilename!!
                } ?: run {
                    FirebaseCrashlytics.getInstance().recordException(Exception("downloadUrl is null for asset ${asset.name}"))
                    return@withContext DownloadResult.FAILED
                }
            }
            // Runs only after every URL has resolved, so config problems report FAILED even when
            // offline.
            if (!downloadManager.networkUtils.isNetworkAvailable()) {
                return@withContext DownloadResult.NETWORK_UNAVAILABLE
            }
            withContext(Dispatchers.IO) {
                BatchDownload(
                    forceDownload,
                    context,
                    filesToDownload,
                    downloadManager,
                    eventLogger,
                    allowCache = true
                ).run()
            }
        }
    }

    fun getSongAsset(songId: Int, resourceName: String, isHighQuality: Boolean): AssetEntry {
        val songQualitySuffix = if (isHighQuality) "h" else "l"
        // For example, resourceName intro, songId 7 and high quality give a name starting
        // songs/intro_ph and ending 7.m4a, with the yhXgpa value between.
        val songFileName = "songs/${resourceName}_p$songQualitySuffix${yhXgpa.IiurnwBctDMjrH}$songId.m4a"
        // Falls back to the "_v2_" name when the first name has no md5 entry
        if (getMd5(songFileName) != null) {
            return assetFor(songFileName)
        }
        // Returned without checking its md5, so the entry may have a null key.
        return assetFor("songs/${resourceName}_p${songQualitySuffix}_v2_$songId.m4a")
    }
}
