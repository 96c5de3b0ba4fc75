/*
 * Builds one application-wide service per call, choosing which by the fixed index it was created
 * with. Each branch pulls its dependencies from the matching providers on the
 * ApplicationComponent, so building one service can recursively trigger others through those
 * providers. This class caches nothing itself, so whether instances are shared depends on how
 * those providers are wrapped. Every dependency is cast to its concrete type, so a provider
 * returning another type throws ClassCastException here.
 */
package app.init

import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.services.account.AccountsRepository
import com.melnora.simplysingdroid.services.account.AccountApi
import com.melnora.simplysingdroid.services.account.AccountHeadersProvider
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.services.pitch.PitchDetector
import app.analytics.AnalyticsPreferences
import app.analytics.NetworkUtils
import app.files.AssetFileLocator
import app.files.CachedFileStore
import app.journey.CourseLoader
import app.session3.DeviceInfoHolder
import app.session3.ElapsedTimer
import app.session3.SessionId
import app.songs.ResponseCache
import app.songs.SongCache
import app.songs.SongLibrary
import app.avatars.AvatarsConfigHolder
import app.library.LibraryLoader
import app.download.DownloadManager
import app.experiments.ExperimentsManager
import app.cheats.SelectedExperimentPrefs
import app.braze.BrazeUserSync
import audio.pitch.PitchNoteTracker
import audio.pitch.TranspositionSolver
import assets.AssetManager
import intercom.IntercomManager
import progress.ProgressManager
import analytics.AnalyticsLogger
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * index stays fixed for this provider's lifetime and must be between 0 and 26. For example, index
 * 9 always yields a CachedFileStore over a new AssetFileLocator.
 */
class ServiceProvider(private val container: ApplicationComponent, private val index: Int) : Provider<Any?> {
    override fun get(): Any? {
        val container = container
        return when (index) {
            0 -> {
                // AnalyticsLogger gets AccountManager only as a Lazy. Following the constructors
                // in this file, AccountManager needs ProgressManager, then CourseLoader, then
                // ExperimentsManager, which needs AnalyticsLogger again, so an eager get() would
                // recurse.
                AnalyticsLogger(
                    container.deviceInfoHolderProvider.get() as DeviceInfoHolder,
                    container.analyticsPreferencesProvider.get() as AnalyticsPreferences,
                    // Reuse the provider when it is already lazy, else wrap it
                    DoubleCheck.lazy(container.accountManagerProvider)
                )
            }
            1 -> {
                val analyticsPreferences = container.analyticsPreferencesProvider.get() as AnalyticsPreferences
                val androidPlatformContext = container.contextModule.context
                // checkNotNullFromProvides throws a NullPointerException when the context module
                // hands back null, instead of passing null into the constructor.
                Preconditions.checkNotNullFromProvides(androidPlatformContext)
                DeviceInfoHolder(androidPlatformContext, analyticsPreferences)
            }
            2 -> {
                val androidPlatformContext = container.contextModule.context
                Preconditions.checkNotNullFromProvides(androidPlatformContext)
                AnalyticsPreferences(androidPlatformContext)
            }
            3 -> {
                // Each get() on these four providers may build new instances of its own
                // dependencies unless those providers cache, so one AccountManager can pull in
                // most of the graph.
                AccountManager(
                    container.accountsRepositoryProvider.get() as AccountsRepository,
                    container.analyticsPreferencesProvider.get() as AnalyticsPreferences,
                    container.progressManagerProvider.get() as ProgressManager,
                    container.deviceInfoHolderProvider.get() as DeviceInfoHolder
                )
            }
            4 -> {
                // AccountApi is created inline rather than through a provider, so every
                // AccountsRepository built here gets its own AccountApi, with headers and network
                // utilities fetched at that moment.
                AccountsRepository(
                    AccountApi(
                        container.accountHeadersProvider.get() as AccountHeadersProvider,
                        container.networkUtilsProvider.get() as NetworkUtils
                    )
                )
            }
            5 -> {
                // Headers are derived from device info, which in this file needs analytics
                // preferences and the context, so this branch may build those first.
                AccountHeadersProvider(container.deviceInfoHolderProvider.get() as DeviceInfoHolder)
            }
            6 -> {
                val androidPlatformContext = container.contextModule.context
                Preconditions.checkNotNullFromProvides(androidPlatformContext)
                NetworkUtils(androidPlatformContext)
            }
            7 -> {
                // ProgressManager pulls in the course loader and song library, and through them
                // the file store, asset manager and experiments manager.
                ProgressManager(
                    container.analyticsPreferencesProvider.get() as AnalyticsPreferences,
                    container.courseLoaderProvider.get() as CourseLoader,
                    container.songLibraryProvider.get() as SongLibrary
                )
            }
            8 -> {
                CourseLoader(
                    container.cachedFileStoreProvider.get() as CachedFileStore,
                    container.assetManagerProvider.get() as AssetManager,
                    container.experimentsManagerProvider.get() as ExperimentsManager
                )
            }
            9 -> {
                val application = container.contextModule.context
                Preconditions.checkNotNullFromProvides(application)
                // The file locator is created fresh for each store and wraps the application
                // context.
                CachedFileStore(AssetFileLocator(application))
            }
            10 -> {
                // AssetManager and DownloadManager both take the cached file store, so the store
                // is requested twice while building one AssetManager.
                AssetManager(
                    container.cachedFileStoreProvider.get() as CachedFileStore,
                    container.downloadManagerProvider.get() as DownloadManager,
                    container.cheatsManagerProvider.get() as CheatsManager
                )
            }
            11 -> {
                DownloadManager(
                    container.networkUtilsProvider.get() as NetworkUtils,
                    container.cachedFileStoreProvider.get() as CachedFileStore
                )
            }
            12 -> {
                CheatsManager(container.analyticsPreferencesProvider.get() as AnalyticsPreferences)
            }
            13 -> {
                val androidPlatformContext = container.contextModule.context
                Preconditions.checkNotNullFromProvides(androidPlatformContext)
                // ExperimentsManager takes AnalyticsLogger and BrazeUserSync as Lazy.
                // BrazeUserSync needs AccountManager, which reaches back here through
                // ProgressManager and CourseLoader, so both must stay deferred until first use.
                ExperimentsManager(
                    androidPlatformContext,
                    container.assetManagerProvider.get() as AssetManager,
                    DoubleCheck.lazy(container.analyticsLoggerProvider),
                    container.cachedFileStoreProvider.get() as CachedFileStore,
                    container.analyticsPreferencesProvider.get() as AnalyticsPreferences,
                    container.networkUtilsProvider.get() as NetworkUtils,
                    DoubleCheck.lazy(container.brazeUserSyncProvider),
                    container.selectedExperimentPrefsProvider.get() as SelectedExperimentPrefs
                )
            }
            14 -> {
                val androidPlatformContext = container.contextModule.context
                Preconditions.checkNotNullFromProvides(androidPlatformContext)
                // AccountManager is fetched eagerly here. The cycle back through
                // ExperimentsManager is broken by that class's Lazy wrapper, not by this branch.
                BrazeUserSync(androidPlatformContext, container.accountManagerProvider.get() as AccountManager)
            }
            15 -> {
                val androidPlatformContext = container.contextModule.context
                Preconditions.checkNotNullFromProvides(androidPlatformContext)
                SelectedExperimentPrefs(androidPlatformContext, container.analyticsPreferencesProvider.get() as AnalyticsPreferences)
            }
            16 -> {
                SongLibrary(
                    container.cachedFileStoreProvider.get() as CachedFileStore,
                    container.assetManagerProvider.get() as AssetManager
                )
            }
            17 -> {
                // IntercomManager fetches AnalyticsLogger and AccountManager eagerly. Neither
                // depends on IntercomManager in this file, so no deferral is needed.
                IntercomManager(
                    container.deviceInfoHolderProvider.get() as DeviceInfoHolder,
                    container.accountManagerProvider.get() as AccountManager,
                    container.analyticsLoggerProvider.get() as AnalyticsLogger
                )
            }
            18 -> {
                // ResponseCache, ElapsedTimer and SessionId take no dependencies, so their
                // branches never touch the component.
                ResponseCache()
            }
            19 -> {
                SongCache(
                    container.analyticsPreferencesProvider.get() as AnalyticsPreferences,
                    container.assetManagerProvider.get() as AssetManager
                )
            }
            20 -> {
                AvatarsConfigHolder(container.cachedFileStoreProvider.get() as CachedFileStore)
            }
            21 -> {
                // LibraryLoader has the widest dependency list here, so building it can cascade
                // through most providers above.
                LibraryLoader(
                    container.songLibraryProvider.get() as SongLibrary,
                    container.cachedFileStoreProvider.get() as CachedFileStore,
                    container.progressManagerProvider.get() as ProgressManager,
                    container.accountManagerProvider.get() as AccountManager,
                    container.assetManagerProvider.get() as AssetManager,
                    container.experimentsManagerProvider.get() as ExperimentsManager
                )
            }
            22 -> {
                TranspositionSolver(container.experimentsManagerProvider.get() as ExperimentsManager)
            }
            23 -> {
                ElapsedTimer()
            }
            24 -> {
                SessionId()
            }
            25 -> {
                // The tracker's detector comes from the pitch detector provider, which in this
                // file is built from ExperimentsManager.
                PitchNoteTracker(container.pitchDetectorProvider.get() as PitchDetector)
            }
            26 -> {
                PitchDetector(container.experimentsManagerProvider.get() as ExperimentsManager)
            }
            else -> throw AssertionError(index)
        }
    }
}
