/*
 * Builds screen view models on demand. Each instance is fixed to one integer index when it is
 * built, and every get() call switches on that index to construct a new view model of the matching
 * type. Most constructor arguments are application-wide dependencies pulled through the provider
 * fields of singletonComponent. Per-screen values, namely savedStateHandle, the karaoke controller
 * and the success sound player, come from activityComponent. The class keeps no state of its own
 * beyond its three final fields; any sharing between view models depends on what the component
 * providers return. An index outside 0 to 53 fails only when get() runs, not when the factory is
 * built.
 */
package app.init;

import android.app.Application;

import app.artist.ArtistConfigLoader;
import app.onboarding.ContextModule;
import com.melnora.simplysingdroid.ui.account.AccountScreenViewModel;
import com.melnora.simplysingdroid.ui.account.DeleteAccountViewModel;
import com.melnora.simplysingdroid.ui.cheats.CheatsConfigViewModel;
import com.melnora.simplysingdroid.ui.cheats.CheatsContainerViewModel;
import com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel;
import com.melnora.simplysingdroid.ui.cheats.CheatsTestsJsonViewModel;
import com.melnora.simplysingdroid.ui.cheats.CheatsViewModel;
import com.melnora.simplysingdroid.ui.feedback.CourseFeedbackViewModel;
import com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel;
import com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel;
import com.melnora.simplysingdroid.ui.game.song.SongViewModel;
import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel;
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel;
import com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel;
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel;
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel;
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHabitualPitchViewModel;
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHeyViewModel;
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHummmViewModel;
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaWoohooViewModel;
import com.melnora.simplysingdroid.ui.journey.pellalia.PellaLiaViewModel;
import com.melnora.simplysingdroid.ui.library.AllSectionSongsViewModel;
import com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel;
import com.melnora.simplysingdroid.ui.library.LibraryViewModel;
import com.melnora.simplysingdroid.ui.library.SongRequestViewModel;
import com.melnora.simplysingdroid.ui.library.SongResultViewModel;
import com.melnora.simplysingdroid.ui.loading.LoadingViewModel;
import com.melnora.simplysingdroid.ui.login.SignInViewModel;
import com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel;
import com.melnora.simplysingdroid.ui.onboarding.OnboardingExpectationViewModel;
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel;
import com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel;
import com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel;
import com.melnora.simplysingdroid.ui.onboarding.OnboardingVoiceTypeViewModel;
import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel;
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel;
import com.melnora.simplysingdroid.ui.profile.AddProfileViewModel;
import com.melnora.simplysingdroid.ui.profile.EditProfileViewModel;
import com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel;
import com.melnora.simplysingdroid.ui.profile.ProfileImageCircleViewModel;
import com.melnora.simplysingdroid.ui.profile.SelectProfileAvatarViewModel;
import com.melnora.simplysingdroid.ui.profile.WhoIsSingingViewModel;
import com.melnora.simplysingdroid.ui.purchase.AdultVerificationViewModel;
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel;
import com.melnora.simplysingdroid.ui.purchase.PrePaywallPellaLiaViewModel;
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel;
import com.melnora.simplysingdroid.ui.settings.SettingsViewModel;
import com.melnora.simplysingdroid.ui.speech.SpeechCelebrationViewModel;
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel;
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel;
import com.melnora.simplysingdroid.ui.temp.VideoScreenOverlayViewModel;
import com.melnora.simplysingdroid.ui.video.HighNotesVocalLimitsVideoViewModel;
import com.melnora.simplysingdroid.ui.video.SimpleVideoViewModel;
import com.melnora.simplysingdroid.ui.video.VideoViewModel;
import progress.ProgressDependencies;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

/**
 * Implements the javax.inject Provider contract with ViewModel as the declared result type.
 * Callers therefore receive the base type and must cast it to the concrete class that their index
 * selects; a cast to the wrong class fails at the caller, not here.
 */
public final class ViewModelFactory implements Provider<ViewModel> {

    /**
     * Application-level component whose provider fields supply most constructor arguments. Each
     * get() call asks those providers again instead of caching their results in this factory, so
     * whether two view models share an instance depends entirely on the providers.
     */
    public final ApplicationComponent singletonComponent;

    /**
     * Activity-level component. It supplies savedStateHandle and is handed to the static
     * ActivityComponent helpers for the karaoke controller and success sound player. It also
     * exposes its own singletonComponent, which cases 21 and 43 read instead of the field above.
     */
    public final ActivityComponent activityComponent;

    /**
     * Selects which view model get() builds. Valid values run from 0 to 53, each tied to exactly
     * one case label below, and nothing here checks the range when the factory is constructed.
     */
    public final int index;

    /**
     * Stores the three values unchanged and checks neither component for null. A null component
     * shows up as a NullPointerException only when get() dereferences it. Index 47, for example,
     * never touches either component, so it would still succeed.
     */
    public ViewModelFactory(ApplicationComponent singletonComponent, ActivityComponent activityComponent,
                            int index) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.index = index;
    }

    @Override
    public final ViewModel get() {
        // Every branch returns directly, so there is no fall-through between cases. Java evaluates
        // arguments left to right, so providers are called in the order written. If one throws,
        // construction stops before any later provider runs.
        switch (index) {

            // Most cases follow this pattern. The context comes first, from
            // ContextModule.provideApplication applied to
            // singletonComponent.contextModule.context, and the analytics logger usually comes
            // second. The remaining arguments are fixed by each constructor's own parameter order,
            // so any change to a constructor needs the matching edit here.
            case 0: // com.melnora.simplysingdroid.ui.account.AccountScreenViewModel
                return new AccountScreenViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.intercomManagerProvider.get(), singletonComponent.responseCacheProvider.get(), singletonComponent.songCacheProvider.get(), singletonComponent.brazeUserSyncProvider.get());

            // Shares the avatars config holder with case 35 and the cached file store with the
            // other profile screens. Both come from the same application component, so both view
            // models receive whatever instances its providers return.
            case 1: // com.melnora.simplysingdroid.ui.profile.AddProfileViewModel
                return new AddProfileViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.avatarsConfigHolderProvider.get(), singletonComponent.cachedFileStoreProvider.get(), singletonComponent.accountManagerProvider.get());

            case 2: // com.melnora.simplysingdroid.ui.purchase.AdultVerificationViewModel
                return new AdultVerificationViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.accountManagerProvider.get());

            case 3: // com.melnora.simplysingdroid.ui.library.AllSectionSongsViewModel
                // First case to pass activityComponent.savedStateHandle. The handle is read from
                // the activity component on each get() call rather than captured when the factory
                // is built.
                return new AllSectionSongsViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.libraryLoaderProvider.get(), singletonComponent.experimentsManagerProvider.get(), singletonComponent.transpositionSolverProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.progressManagerProvider.get());

            // Builds the base class directly from only the context and analytics logger. Most
            // other cases start with this same argument pair.
            case 4: // com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
                return new BaseSimplyViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get());

            // The cheats screens draw on the experiments manager, the cheats manager, the asset
            // manager and the selected-experiment preferences. Cases 5 and 7 both read
            // selectedExperimentPrefsProvider, so both work from whatever that provider yields.
            case 5: // com.melnora.simplysingdroid.ui.cheats.CheatsConfigViewModel
                return new CheatsConfigViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.experimentsManagerProvider.get(), singletonComponent.selectedExperimentPrefsProvider.get());

            case 6: // com.melnora.simplysingdroid.ui.cheats.CheatsContainerViewModel
                return new CheatsContainerViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.cheatsManagerProvider.get());

            // The analytics logger comes last here, after the asset manager and cached file store,
            // instead of in second position.
            case 7: // com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel
                return new CheatsExperimentsViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.assetManagerProvider.get(), singletonComponent.cachedFileStoreProvider.get(), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.selectedExperimentPrefsProvider.get());

            // Takes no analytics logger, only the context, asset manager and cached file store.
            case 8: // com.melnora.simplysingdroid.ui.cheats.CheatsTestsJsonViewModel
                return new CheatsTestsJsonViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.assetManagerProvider.get(), singletonComponent.cachedFileStoreProvider.get());

            case 9: // com.melnora.simplysingdroid.ui.cheats.CheatsViewModel
                return new CheatsViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.cheatsManagerProvider.get());

            case 10: // com.melnora.simplysingdroid.ui.feedback.CourseFeedbackViewModel
                return new CourseFeedbackViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get());

            // Shares the account manager and the intercomManagerProvider dependency with case 0,
            // but skips the response and song caches that case 0 also receives.
            case 11: // com.melnora.simplysingdroid.ui.account.DeleteAccountViewModel
                return new DeleteAccountViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.intercomManagerProvider.get());

            case 12: // com.melnora.simplysingdroid.ui.profile.EditProfileViewModel
                return new EditProfileViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.cachedFileStoreProvider.get(), singletonComponent.accountManagerProvider.get());

            // Only this journey screen and a few others receive the experiments manager without
            // savedStateHandle.
            case 13: // com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel
                return new FeedbackOnRangeViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.experimentsManagerProvider.get());

            // savedStateHandle comes second here, ahead of the analytics logger, which reverses
            // the order used by most cases. The order matches this constructor only.
            case 14: // com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel
                return new FeedbackViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), activityComponent.savedStateHandle, singletonComponent.analyticsLoggerProvider.get());

            // Ten arguments. The purchase screen combines experiments, cached files, network
            // state, account, progress and user-sync dependencies, and savedStateHandle sits fifth
            // in the list.
            case 15: // com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
                return new GooglePurchaseViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.experimentsManagerProvider.get(), singletonComponent.cachedFileStoreProvider.get(), activityComponent.savedStateHandle, singletonComponent.networkUtilsProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.intercomManagerProvider.get(), singletonComponent.brazeUserSyncProvider.get(), singletonComponent.progressManagerProvider.get());

            // Cases 16, 38 and 48 pass identical argument lists in the same order. A constructor
            // change shared by these three video view models needs the same edit in all three
            // places.
            case 16: // com.melnora.simplysingdroid.ui.video.HighNotesVocalLimitsVideoViewModel
                return new HighNotesVocalLimitsVideoViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), activityComponent.savedStateHandle, singletonComponent.accountManagerProvider.get(), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.assetManagerProvider.get(), singletonComponent.cheatsManagerProvider.get(), singletonComponent.networkUtilsProvider.get(), singletonComponent.analyticsPreferencesProvider.get());

            // Twelve arguments, one of the largest lists. The course loader, song and response
            // caches, transposition solver and progress manager all feed this single screen.
            case 17: // com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
                return new JourneyItemContainerViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.courseLoaderProvider.get(), singletonComponent.experimentsManagerProvider.get(), singletonComponent.assetManagerProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.songCacheProvider.get(), singletonComponent.progressManagerProvider.get(), singletonComponent.networkUtilsProvider.get(), singletonComponent.responseCacheProvider.get(), singletonComponent.transpositionSolverProvider.get());

            // The journey list uses the course loader and progress manager, but takes no
            // savedStateHandle, unlike case 17.
            case 18: // com.melnora.simplysingdroid.ui.journey.JourneyViewModel
                return new JourneyViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.courseLoaderProvider.get(), singletonComponent.progressManagerProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.cheatsManagerProvider.get());

            // Same dependencies as case 20 minus the song library, in a different order. Arguments
            // of distinct types that are swapped here would fail to compile, but the order still
            // has to follow each constructor.
            case 19: // com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel
                return new LibrarySearchViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.experimentsManagerProvider.get(), singletonComponent.transpositionSolverProvider.get(), singletonComponent.libraryLoaderProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.progressManagerProvider.get());

            case 20: // com.melnora.simplysingdroid.ui.library.LibraryViewModel
                return new LibraryViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.transpositionSolverProvider.get(), singletonComponent.libraryLoaderProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.progressManagerProvider.get(), singletonComponent.songLibraryProvider.get(), singletonComponent.experimentsManagerProvider.get());

            // The only case that builds an intermediate object before the view model. It relies on
            // left-to-right evaluation: the context and logger are fetched first, then the
            // ProgressDependencies, then the rest.
            case 21: // com.melnora.simplysingdroid.ui.loading.LoadingViewModel
                // ProgressDependencies is constructed fresh on every call from providers reached
                // through activityComponent.singletonComponent. Nothing in this class checks that
                // this component is the same object as the singletonComponent field, so those five
                // values follow whatever application component the activity component holds.
                return new LoadingViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), new ProgressDependencies(activityComponent.singletonComponent.analyticsPreferencesProvider.get(), activityComponent.singletonComponent.courseLoaderProvider.get(), activityComponent.singletonComponent.progressManagerProvider.get(), activityComponent.singletonComponent.accountManagerProvider.get(), activityComponent.singletonComponent.analyticsLoggerProvider.get()), singletonComponent.accountManagerProvider.get(), singletonComponent.analyticsPreferencesProvider.get(), singletonComponent.intercomManagerProvider.get(), singletonComponent.assetManagerProvider.get(), singletonComponent.songLibraryProvider.get(), singletonComponent.libraryLoaderProvider.get(), singletonComponent.experimentsManagerProvider.get(), singletonComponent.courseLoaderProvider.get(), singletonComponent.cheatsManagerProvider.get());

            case 22: // com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel
                // One of only two cases that pass no context; the account manager comes first and
                // the argument list is four providers only.
                return new MainScreenViewModel(singletonComponent.accountManagerProvider.get(), singletonComponent.cheatsManagerProvider.get(), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.progressManagerProvider.get());

            case 23: // com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel
                return new ManageProfilesViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.cachedFileStoreProvider.get(), singletonComponent.accountManagerProvider.get());

            case 24: // com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel
                // Like cases 10, 25, 27, 28 and 40, this needs just the context and analytics
                // logger.
                return new NonOptinersPollViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get());

            case 25: // com.melnora.simplysingdroid.ui.onboarding.OnboardingExpectationViewModel
                return new OnboardingExpectationViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get());

            case 26: // com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
                // The onboarding flow also receives the library loader and cheats manager, so
                // building it triggers those providers while the single-screen onboarding steps in
                // cases 25, 27 and 28 trigger neither.
                return new OnboardingFlowViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.libraryLoaderProvider.get(), singletonComponent.cheatsManagerProvider.get());

            case 27: // com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
                return new OnboardingMultiSelectionViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get());

            case 28: // com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel
                return new OnboardingSingleSelectionViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get());

            case 29: // com.melnora.simplysingdroid.ui.onboarding.OnboardingVoiceTypeViewModel
                // Adds the account manager to the minimal pair, the only onboarding step besides
                // case 26 that does.
                return new OnboardingVoiceTypeViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.accountManagerProvider.get());

            case 30: // com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel
                // Needs savedStateHandle and the progress manager but, unlike case 31, no account
                // manager.
                return new PlaylistSongsPlayerViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.progressManagerProvider.get());

            case 31: // com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel
                return new PlaylistViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.progressManagerProvider.get(), singletonComponent.accountManagerProvider.get());

            case 32: // com.melnora.simplysingdroid.ui.purchase.PrePaywallPellaLiaViewModel
                // Pulls from the song library and asset manager alongside savedStateHandle. Cases
                // 34, 39, 41 and 46 also pair the song library with savedStateHandle.
                return new PrePaywallPellaLiaViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.songLibraryProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.assetManagerProvider.get());

            case 33: // com.melnora.simplysingdroid.ui.profile.ProfileImageCircleViewModel
                return new ProfileImageCircleViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.cachedFileStoreProvider.get());

            case 34: // com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
                // Ten arguments, mixing both caches, network utilities and the progress manager
                // with savedStateHandle third.
                return new RangeSelectionViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.songLibraryProvider.get(), singletonComponent.cheatsManagerProvider.get(), singletonComponent.songCacheProvider.get(), singletonComponent.responseCacheProvider.get(), singletonComponent.assetManagerProvider.get(), singletonComponent.networkUtilsProvider.get(), singletonComponent.progressManagerProvider.get());

            case 35: // com.melnora.simplysingdroid.ui.profile.SelectProfileAvatarViewModel
                // Shares the avatars config holder with case 1 but takes no account manager.
                return new SelectProfileAvatarViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.avatarsConfigHolderProvider.get(), singletonComponent.cachedFileStoreProvider.get());

            case 36: // com.melnora.simplysingdroid.ui.settings.SettingsViewModel
                // The settings screen receives the library loader in addition to the
                // account-related providers.
                return new SettingsViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.intercomManagerProvider.get(), singletonComponent.libraryLoaderProvider.get());

            case 37: // com.melnora.simplysingdroid.ui.login.SignInViewModel
                // Shares the account, intercomManagerProvider and brazeUserSyncProvider
                // dependencies with cases 0 and 15, plus savedStateHandle for this screen.
                return new SignInViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.accountManagerProvider.get(), singletonComponent.intercomManagerProvider.get(), singletonComponent.brazeUserSyncProvider.get());

            case 38: // com.melnora.simplysingdroid.ui.video.SimpleVideoViewModel
                return new SimpleVideoViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), activityComponent.savedStateHandle, singletonComponent.accountManagerProvider.get(), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.assetManagerProvider.get(), singletonComponent.cheatsManagerProvider.get(), singletonComponent.networkUtilsProvider.get(), singletonComponent.analyticsPreferencesProvider.get());

            case 39: // com.melnora.simplysingdroid.ui.journey.pellalia.PellaLiaViewModel
                // Index 39 sits between the simple video and song request cases, so case numbers
                // do not follow the package layout of the imports. Callers must use the exact
                // index mapped here.
                return new PellaLiaViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.songLibraryProvider.get(), singletonComponent.assetManagerProvider.get(), singletonComponent.networkUtilsProvider.get());

            case 40: // com.melnora.simplysingdroid.ui.library.SongRequestViewModel
                // Minimal pair only; no savedStateHandle, unlike its neighbour in case 41.
                return new SongRequestViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get());

            case 41: // com.melnora.simplysingdroid.ui.library.SongResultViewModel
                return new SongResultViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.songLibraryProvider.get());

            case 42: // com.melnora.simplysingdroid.ui.game.song.SongViewModel
                // Sixteen arguments, the largest list in the switch. The karaoke controller and
                // success sound player come from static ActivityComponent helpers given the
                // activity component, not from provider fields. The other fourteen come from
                // singletonComponent or savedStateHandle.
                return new SongViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.elapsedTimerProvider.get(), singletonComponent.sessionIdProvider.get(), singletonComponent.networkUtilsProvider.get(), ActivityComponent.getKaraokeController(activityComponent), singletonComponent.cachedFileStoreProvider.get(), singletonComponent.assetManagerProvider.get(), singletonComponent.cheatsManagerProvider.get(), singletonComponent.pitchNoteTrackerProvider.get(), singletonComponent.songLibraryProvider.get(), singletonComponent.songCacheProvider.get(), ActivityComponent.getSuccessSoundPlayer(activityComponent), singletonComponent.progressManagerProvider.get(), singletonComponent.experimentsManagerProvider.get());

            case 43: // com.melnora.simplysingdroid.ui.speech.SpeechCelebrationViewModel
                // A new ArtistConfigLoader is created on each get() call and wraps the cached file
                // store taken from activityComponent.singletonComponent rather than from the
                // singletonComponent field.
                return new SpeechCelebrationViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, new ArtistConfigLoader(activityComponent.singletonComponent.cachedFileStoreProvider.get()), singletonComponent.accountManagerProvider.get());

            case 44: // com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
                // Combines the pitch detector, the activity-level karaoke controller and the pitch
                // note tracker. It is the only speech screen that uses audio dependencies.
                return new SpeechDetectionViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.pitchDetectorProvider.get(), ActivityComponent.getKaraokeController(activityComponent), singletonComponent.analyticsPreferencesProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.pitchNoteTrackerProvider.get());

            case 45: // com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
                return new SpeechResultViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.accountManagerProvider.get());

            case 46: // com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel
                // Twelve arguments, and with case 42 the only case that uses both activity-level
                // helpers, the karaoke controller and the success sound player.
                return new StaticLevelViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.cheatsManagerProvider.get(), singletonComponent.responseCacheProvider.get(), singletonComponent.songLibraryProvider.get(), singletonComponent.assetManagerProvider.get(), singletonComponent.networkUtilsProvider.get(), singletonComponent.cachedFileStoreProvider.get(), singletonComponent.pitchDetectorProvider.get(), ActivityComponent.getKaraokeController(activityComponent), ActivityComponent.getSuccessSoundPlayer(activityComponent));

            case 47: // com.melnora.simplysingdroid.ui.temp.VideoScreenOverlayViewModel
                // Takes no arguments, so it is built even when both components are unusable.
                return new VideoScreenOverlayViewModel();

            case 48: // com.melnora.simplysingdroid.ui.video.VideoViewModel
                // Identical argument list to cases 16 and 38.
                return new VideoViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), activityComponent.savedStateHandle, singletonComponent.accountManagerProvider.get(), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.assetManagerProvider.get(), singletonComponent.cheatsManagerProvider.get(), singletonComponent.networkUtilsProvider.get(), singletonComponent.analyticsPreferencesProvider.get());

            case 49: // com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHabitualPitchViewModel
                // Unlike cases 50 to 52, this DalteZa screen takes no savedStateHandle. It passes
                // the account manager last, after the success sound player.
                return new DalteZaHabitualPitchViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), singletonComponent.cheatsManagerProvider.get(), singletonComponent.pitchDetectorProvider.get(), ActivityComponent.getSuccessSoundPlayer(activityComponent), singletonComponent.accountManagerProvider.get());

            case 50: // com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHeyViewModel
                // Ten arguments: the shared DalteZa set of context, logger, savedStateHandle,
                // cheats manager, pitch detector, success sound player and experiments manager,
                // plus account manager, transposition solver and analytics preferences.
                return new DalteZaHeyViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.cheatsManagerProvider.get(), singletonComponent.pitchDetectorProvider.get(), ActivityComponent.getSuccessSoundPlayer(activityComponent), singletonComponent.experimentsManagerProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.transpositionSolverProvider.get(), singletonComponent.analyticsPreferencesProvider.get());

            case 51: // com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHummmViewModel
                // Eight arguments, the shared DalteZa set plus the account manager only.
                return new DalteZaHummmViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.cheatsManagerProvider.get(), singletonComponent.pitchDetectorProvider.get(), ActivityComponent.getSuccessSoundPlayer(activityComponent), singletonComponent.experimentsManagerProvider.get(), singletonComponent.accountManagerProvider.get());

            case 52: // com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaWoohooViewModel
                // Seven arguments, the shared DalteZa set with no account manager, the shortest of
                // the four DalteZa cases.
                return new DalteZaWoohooViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.cheatsManagerProvider.get(), singletonComponent.pitchDetectorProvider.get(), ActivityComponent.getSuccessSoundPlayer(activityComponent), singletonComponent.experimentsManagerProvider.get());

            case 53: // com.melnora.simplysingdroid.ui.profile.WhoIsSingingViewModel
                // Combines savedStateHandle with the cached file store, account manager and
                // library loader.
                return new WhoIsSingingViewModel(ContextModule.provideApplication(singletonComponent.contextModule.context), singletonComponent.analyticsLoggerProvider.get(), activityComponent.savedStateHandle, singletonComponent.cachedFileStoreProvider.get(), singletonComponent.accountManagerProvider.get(), singletonComponent.libraryLoaderProvider.get());

            // Reached for any index outside 0 to 53, including negative values.
            default:
                // The index is passed as the detail value, so index 54 gives an AssertionError
                // whose message is "54". Because this is an Error, not an Exception, catch blocks
                // written for Exception do not intercept it.
                throw new AssertionError(index);
        }
    }
}
