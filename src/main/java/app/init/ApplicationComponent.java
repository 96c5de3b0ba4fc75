/*
 * Holds the application-wide service graph: one lazily built, memoized provider per service, all
 * created when the component is constructed but none invoked then. Each provider wraps a
 * ServiceProvider that carries this component and an index from 0 to 26, so a service built on
 * first get() can reach the context module and other services through the public fields. Child
 * components read these fields directly, as ActivityComponent does for the context, the file store
 * and the asset manager.
 */
package app.init;

import app.onboarding.ContextModule;

import analytics.AnalyticsLogger;
import app.analytics.AnalyticsPreferences;
import app.analytics.NetworkUtils;
import app.avatars.AvatarsConfigHolder;
import app.braze.BrazeUserSync;
import app.cheats.SelectedExperimentPrefs;
import app.download.DownloadManager;
import app.experiments.ExperimentsManager;
import app.files.CachedFileStore;
import app.journey.CourseLoader;
import app.library.LibraryLoader;
import app.session3.DeviceInfoHolder;
import app.session3.ElapsedTimer;
import app.session3.SessionId;
import app.songs.ResponseCache;
import app.songs.SongCache;
import app.songs.SongLibrary;
import assets.AssetManager;
import audio.pitch.PitchNoteTracker;
import audio.pitch.TranspositionSolver;
import com.melnora.simplysingdroid.services.account.AccountHeadersProvider;
import com.melnora.simplysingdroid.services.account.AccountManager;
import com.melnora.simplysingdroid.services.account.AccountsRepository;
import com.melnora.simplysingdroid.services.cheats.CheatsManager;
import com.melnora.simplysingdroid.services.pitch.PitchDetector;
import intercom.IntercomManager;
import progress.ProgressManager;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The application component, written in the generated style: one scoped provider per service,
 * each built by the ServiceProvider case of the same index on its first get().
 */
public final class ApplicationComponent implements GeneratedComponent {
    /**
     * The one dependency supplied from outside; child components read its context directly rather
     * than through a provider.
     */
    public final ContextModule contextModule;

    /**
     * Every Provider field below is DoubleCheck-wrapped: the first get() builds the service, and
     * every later call, from any thread, returns that same instance. Nothing is built until
     * someone asks for it.
     */
    public final Provider<AnalyticsLogger> analyticsLoggerProvider;
    public final Provider<DeviceInfoHolder> deviceInfoHolderProvider;
    public final Provider<AnalyticsPreferences> analyticsPreferencesProvider;
    public final Provider<AccountManager> accountManagerProvider;
    public final Provider<AccountsRepository> accountsRepositoryProvider;
    public final Provider<AccountHeadersProvider> accountHeadersProvider;
    public final Provider<NetworkUtils> networkUtilsProvider;
    public final Provider<ProgressManager> progressManagerProvider;
    public final Provider<CourseLoader> courseLoaderProvider;
    public final Provider<CachedFileStore> cachedFileStoreProvider;
    public final Provider<AssetManager> assetManagerProvider;
    public final Provider<DownloadManager> downloadManagerProvider;
    public final Provider<CheatsManager> cheatsManagerProvider;
    public final Provider<ExperimentsManager> experimentsManagerProvider;
    public final Provider<BrazeUserSync> brazeUserSyncProvider;
    public final Provider<SelectedExperimentPrefs> selectedExperimentPrefsProvider;
    public final Provider<SongLibrary> songLibraryProvider;
    public final Provider<IntercomManager> intercomManagerProvider;
    public final Provider<ResponseCache> responseCacheProvider;
    public final Provider<SongCache> songCacheProvider;
    public final Provider<AvatarsConfigHolder> avatarsConfigHolderProvider;
    public final Provider<LibraryLoader> libraryLoaderProvider;
    public final Provider<TranspositionSolver> transpositionSolverProvider;
    public final Provider<ElapsedTimer> elapsedTimerProvider;
    public final Provider<SessionId> sessionIdProvider;
    public final Provider<PitchNoteTracker> pitchNoteTrackerProvider;
    public final Provider<PitchDetector> pitchDetectorProvider;

    /**
     * The raw Provider casts let each ServiceProvider fill a typed field, hence the suppressed
     * warnings. A mismatch between an index and the field it fills would only surface as a
     * ClassCastException where the result of that field's get() is first used.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ApplicationComponent(ContextModule contextModule) {
        // Assigned before the providers are made; they capture this, so by the time any get()
        // runs, the context module is already set.
        this.contextModule = contextModule;
        // Indices run from 0 to 26 in field order without gaps; swapping two of them would hand
        // each field the other's service.
        this.analyticsLoggerProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 0));
        this.deviceInfoHolderProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 1));
        this.analyticsPreferencesProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 2));
        this.accountManagerProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 3));
        this.accountsRepositoryProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 4));
        this.accountHeadersProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 5));
        this.networkUtilsProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 6));
        this.progressManagerProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 7));
        this.courseLoaderProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 8));
        // Index 9 is the file store that ActivityComponent passes to every KaraokeController; they
        // all share the one instance because the wrapper memoizes it.
        this.cachedFileStoreProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 9));
        this.assetManagerProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 10));
        this.downloadManagerProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 11));
        this.cheatsManagerProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 12));
        this.experimentsManagerProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 13));
        this.brazeUserSyncProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 14));
        this.selectedExperimentPrefsProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 15));
        this.songLibraryProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 16));
        this.intercomManagerProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 17));
        this.responseCacheProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 18));
        this.songCacheProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 19));
        this.avatarsConfigHolderProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 20));
        this.libraryLoaderProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 21));
        this.transpositionSolverProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 22));
        this.elapsedTimerProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 23));
        this.sessionIdProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 24));
        this.pitchNoteTrackerProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 25));
        // No provider is invoked during construction, so building the component only allocates 27
        // wrappers; each service is first constructed at a later get().
        this.pitchDetectorProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 26));
    }

    /** A new component for an activity, kept across its configuration changes. */
    public InitEntryPoint retainedComponent() {
        // Returns a new retained component on every call, sharing this component's singletons.
        // Nothing here remembers it, so two calls yield two separate retained scopes, each with
        // its own lifecycle provider.
        return new InitEntryPoint(this);
    }
}
