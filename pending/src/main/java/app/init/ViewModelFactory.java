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

/**
 * Builds one view model per call to get(), choosing which one by the index fixed at construction.
 * Each index maps to exactly one class, listed in the comment on its case. The cases run 0 to 53
 * in alphabetical order of the simple class name. Inserting a class in that order shifts the index
 * of every class after it, so any place that builds this factory with a literal index must move
 * with it.
 */
public final class ViewModelFactory implements rl.a_2 {

    /**
     * Holds the app-wide dependencies. Almost every case reads them through .get() at the moment
     * get() runs, not when the factory is built. A provider that fails therefore fails the view
     * model creation, not the factory construction.
     */
    public final SingletonComponent singletonComponent;

    /**
     * Supplies the per-activity inputs: the savedStateHandle field, and the karaoke controller and
     * success sound player through static helpers on ActivityComponent. Cases 21 and 43 also reach
     * app-wide dependencies through activityComponent.singletonComponent rather than through the
     * field above.
     */
    public final ActivityComponent activityComponent;

    /**
     * Selects the case in get(). It is never changed after construction, so a given factory always
     * yields the same view model class. Only values 0 to 53 are handled.
     */
    public final int index;

    /**
     * Stores the three values without checking them. An index outside 0 to 53 is accepted here and
     * only fails later, when get() is called.
     */
    public ViewModelFactory(SingletonComponent singletonComponent, ActivityComponent activityComponent,
                            int index) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.index = index;
    }

    /**
     * Returns a new view model on every call; nothing here keeps or reuses a previous instance.
     * Arguments are positional, so each case must list them in the exact order of that class's
     * constructor. Several constructors take many values with similar roles, so a swapped pair can
     * still compile.
     */
    @Override
    public final Object get() {
        // Each case is a single return, so there is no fall-through between cases. Only the
        // default branch throws.
        switch (index) {

            case 0: // com.melnora.simplysingdroid.ui.account.AccountScreenViewModel
                // The Application is obtained through ContextModule.provideApplication from the
                // app-wide context in every case that takes one. Case 22 and case 47 are the only
                // ones that pass no Application.
                return new AccountScreenViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.accountManager.get(), singletonComponent.intercomManager.get(), singletonComponent.responseCache.get(), singletonComponent.songCache.get(), singletonComponent.brazeUserSync.get());

            case 1: // com.melnora.simplysingdroid.ui.profile.AddProfileViewModel
                return new AddProfileViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.avatarsConfigHolder.get(), singletonComponent.cachedFileStore.get(), singletonComponent.accountManager.get());

            case 2: // com.melnora.simplysingdroid.ui.purchase.AdultVerificationViewModel
                return new AdultVerificationViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.accountManager.get());

            case 3: // com.melnora.simplysingdroid.ui.library.AllSectionSongsViewModel
                // savedStateHandle is read directly from the field rather than through a provider.
                // Every view model built by factories sharing this activityComponent therefore
                // receives the same object that field holds at call time.
                return new AllSectionSongsViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.libraryLoader.get(), singletonComponent.experimentsManager.get(), singletonComponent.transpositionSolver.get(), singletonComponent.accountManager.get(), singletonComponent.progressManager.get());

            case 4: // com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
                return new BaseSimplyViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get());

            case 5: // com.melnora.simplysingdroid.ui.cheats.CheatsConfigViewModel
                return new CheatsConfigViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.experimentsManager.get(), singletonComponent.selectedExperimentPrefs.get());

            case 6: // com.melnora.simplysingdroid.ui.cheats.CheatsContainerViewModel
                return new CheatsContainerViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.cheatsManager.get());

            case 7: // com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel
                return new CheatsExperimentsViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.assetManager.get(), singletonComponent.cachedFileStore.get(), singletonComponent.analyticsLogger.get(), singletonComponent.selectedExperimentPrefs.get());

            case 8: // com.melnora.simplysingdroid.ui.cheats.CheatsTestsJsonViewModel
                return new CheatsTestsJsonViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.assetManager.get(), singletonComponent.cachedFileStore.get());

            case 9: // com.melnora.simplysingdroid.ui.cheats.CheatsViewModel
                return new CheatsViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.cheatsManager.get());

            case 10: // com.melnora.simplysingdroid.ui.feedback.CourseFeedbackViewModel
                return new CourseFeedbackViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get());

            case 11: // com.melnora.simplysingdroid.ui.account.DeleteAccountViewModel
                return new DeleteAccountViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.accountManager.get(), singletonComponent.intercomManager.get());

            case 12: // com.melnora.simplysingdroid.ui.profile.EditProfileViewModel
                return new EditProfileViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.cachedFileStore.get(), singletonComponent.accountManager.get());

            case 13: // com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel
                return new FeedbackOnRangeViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.experimentsManager.get());

            case 14: // com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel
                // Here the savedStateHandle comes second, ahead of the logger, while most cases
                // put it third. The position follows each constructor, not a shared convention.
                return new FeedbackViewModel(ContextModule.provideApplication(singletonComponent.context), activityComponent.savedStateHandle, singletonComponent.analyticsLogger.get());

            case 15: // com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
                // This case passes ten arguments, with savedStateHandle in fifth place. Keep this
                // order in step with the GooglePurchaseViewModel constructor when either changes.
                return new GooglePurchaseViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.experimentsManager.get(), singletonComponent.cachedFileStore.get(), activityComponent.savedStateHandle, singletonComponent.networkUtils.get(), singletonComponent.accountManager.get(), singletonComponent.intercomManager.get(), singletonComponent.brazeUserSync.get(), singletonComponent.progressManager.get());

            case 16: // com.melnora.simplysingdroid.ui.video.HighNotesVocalLimitsVideoViewModel
                // Cases 16, 38 and 48 pass the same eight arguments in the same order. A change to
                // the shared constructor shape has to be repeated in all three cases.
                return new HighNotesVocalLimitsVideoViewModel(ContextModule.provideApplication(singletonComponent.context), activityComponent.savedStateHandle, singletonComponent.accountManager.get(), singletonComponent.analyticsLogger.get(), singletonComponent.assetManager.get(), singletonComponent.cheatsManager.get(), singletonComponent.networkUtils.get(), singletonComponent.analyticsPreferences.get());

            case 17: // com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
                // At twelve arguments, this is one of the longest lists. courseLoader, songCache,
                // responseCache and transpositionSolver are all fetched fresh from their providers
                // on each call.
                return new JourneyItemContainerViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.courseLoader.get(), singletonComponent.experimentsManager.get(), singletonComponent.assetManager.get(), singletonComponent.accountManager.get(), singletonComponent.songCache.get(), singletonComponent.progressManager.get(), singletonComponent.networkUtils.get(), singletonComponent.responseCache.get(), singletonComponent.transpositionSolver.get());

            case 18: // com.melnora.simplysingdroid.ui.journey.JourneyViewModel
                return new JourneyViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.courseLoader.get(), singletonComponent.progressManager.get(), singletonComponent.accountManager.get(), singletonComponent.cheatsManager.get());

            case 19: // com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel
                return new LibrarySearchViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.experimentsManager.get(), singletonComponent.transpositionSolver.get(), singletonComponent.libraryLoader.get(), singletonComponent.accountManager.get(), singletonComponent.progressManager.get());

            case 20: // com.melnora.simplysingdroid.ui.library.LibraryViewModel
                return new LibraryViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.transpositionSolver.get(), singletonComponent.libraryLoader.get(), singletonComponent.accountManager.get(), singletonComponent.progressManager.get(), singletonComponent.songLibrary.get(), singletonComponent.experimentsManager.get());

            case 21: // com.melnora.simplysingdroid.ui.loading.LoadingViewModel
                // A new ProgressDependencies is built on every call from providers reached through
                // activityComponent.singletonComponent. The same view model also receives
                // accountManager, analyticsLogger, analyticsPreferences and courseLoader a second
                // time through this class's own singletonComponent. The two paths are separate
                // reads of their providers.
                return new LoadingViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), new ProgressDependencies(activityComponent.singletonComponent.analyticsPreferences.get(), activityComponent.singletonComponent.courseLoader.get(), activityComponent.singletonComponent.progressManager.get(), activityComponent.singletonComponent.accountManager.get(), activityComponent.singletonComponent.analyticsLogger.get()), singletonComponent.accountManager.get(), singletonComponent.analyticsPreferences.get(), singletonComponent.intercomManager.get(), singletonComponent.assetManager.get(), singletonComponent.songLibrary.get(), singletonComponent.libraryLoader.get(), singletonComponent.experimentsManager.get(), singletonComponent.courseLoader.get(), singletonComponent.cheatsManager.get());

            case 22: // com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel
                // Unlike its neighbours, this constructor takes no Application. Its four
                // dependencies come only from the app-wide component.
                return new MainScreenViewModel(singletonComponent.accountManager.get(), singletonComponent.cheatsManager.get(), singletonComponent.analyticsLogger.get(), singletonComponent.progressManager.get());

            case 23: // com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel
                return new ManageProfilesViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.cachedFileStore.get(), singletonComponent.accountManager.get());

            case 24: // com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel
                return new NonOptinersPollViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get());

            case 25: // com.melnora.simplysingdroid.ui.onboarding.OnboardingExpectationViewModel
                return new OnboardingExpectationViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get());

            case 26: // com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel
                return new OnboardingFlowViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.accountManager.get(), singletonComponent.libraryLoader.get(), singletonComponent.cheatsManager.get());

            case 27: // com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
                return new OnboardingMultiSelectionViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get());

            case 28: // com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel
                return new OnboardingSingleSelectionViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get());

            case 29: // com.melnora.simplysingdroid.ui.onboarding.OnboardingVoiceTypeViewModel
                return new OnboardingVoiceTypeViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.accountManager.get());

            case 30: // com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel
                return new PlaylistSongsPlayerViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.progressManager.get());

            case 31: // com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel
                return new PlaylistViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.progressManager.get(), singletonComponent.accountManager.get());

            case 32: // com.melnora.simplysingdroid.ui.purchase.PrePaywallPellaLiaViewModel
                return new PrePaywallPellaLiaViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.songLibrary.get(), singletonComponent.accountManager.get(), singletonComponent.assetManager.get());

            case 33: // com.melnora.simplysingdroid.ui.profile.ProfileImageCircleViewModel
                return new ProfileImageCircleViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.cachedFileStore.get());

            case 34: // com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
                // Ten arguments, with savedStateHandle third. The network, cache and asset
                // dependencies follow in the order the RangeSelectionViewModel constructor
                // expects.
                return new RangeSelectionViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.songLibrary.get(), singletonComponent.cheatsManager.get(), singletonComponent.songCache.get(), singletonComponent.responseCache.get(), singletonComponent.assetManager.get(), singletonComponent.networkUtils.get(), singletonComponent.progressManager.get());

            case 35: // com.melnora.simplysingdroid.ui.profile.SelectProfileAvatarViewModel
                return new SelectProfileAvatarViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.avatarsConfigHolder.get(), singletonComponent.cachedFileStore.get());

            case 36: // com.melnora.simplysingdroid.ui.settings.SettingsViewModel
                return new SettingsViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.accountManager.get(), singletonComponent.intercomManager.get(), singletonComponent.libraryLoader.get());

            case 37: // com.melnora.simplysingdroid.ui.login.SignInViewModel
                return new SignInViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.accountManager.get(), singletonComponent.intercomManager.get(), singletonComponent.brazeUserSync.get());

            case 38: // com.melnora.simplysingdroid.ui.video.SimpleVideoViewModel
                return new SimpleVideoViewModel(ContextModule.provideApplication(singletonComponent.context), activityComponent.savedStateHandle, singletonComponent.accountManager.get(), singletonComponent.analyticsLogger.get(), singletonComponent.assetManager.get(), singletonComponent.cheatsManager.get(), singletonComponent.networkUtils.get(), singletonComponent.analyticsPreferences.get());

            case 39: // com.melnora.simplysingdroid.ui.journey.pellalia.PellaLiaViewModel
                return new PellaLiaViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.songLibrary.get(), singletonComponent.assetManager.get(), singletonComponent.networkUtils.get());

            case 40: // com.melnora.simplysingdroid.ui.library.SongRequestViewModel
                return new SongRequestViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get());

            case 41: // com.melnora.simplysingdroid.ui.library.SongResultViewModel
                return new SongResultViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.songLibrary.get());

            case 42: // com.melnora.simplysingdroid.ui.game.song.SongViewModel
                // This is the longest list, at sixteen arguments. It mixes app-wide providers with
                // two per-activity objects obtained through ActivityComponent.getKaraokeController
                // and ActivityComponent.getSuccessSoundPlayer. Both helpers are called with
                // activityComponent on each creation.
                return new SongViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.elapsedTimer.get(), singletonComponent.sessionId.get(), singletonComponent.networkUtils.get(), ActivityComponent.getKaraokeController(activityComponent), singletonComponent.cachedFileStore.get(), singletonComponent.assetManager.get(), singletonComponent.cheatsManager.get(), singletonComponent.pitchNoteTracker.get(), singletonComponent.songLibrary.get(), singletonComponent.songCache.get(), ActivityComponent.getSuccessSoundPlayer(activityComponent), singletonComponent.progressManager.get(), singletonComponent.experimentsManager.get());

            case 43: // com.melnora.simplysingdroid.ui.speech.SpeechCelebrationViewModel
                // A new ArtistConfigLoader is built on each call around the cachedFileStore
                // reached through activityComponent.singletonComponent, not through this class's
                // singletonComponent field.
                return new SpeechCelebrationViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, new ArtistConfigLoader(activityComponent.singletonComponent.cachedFileStore.get()), singletonComponent.accountManager.get());

            case 44: // com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
                // This case takes the karaoke controller from the activity but no success sound
                // player. Case 46 takes both.
                return new SpeechDetectionViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.pitchDetector.get(), ActivityComponent.getKaraokeController(activityComponent), singletonComponent.analyticsPreferences.get(), singletonComponent.accountManager.get(), singletonComponent.pitchNoteTracker.get());

            case 45: // com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
                return new SpeechResultViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.accountManager.get());

            case 46: // com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel
                // Twelve arguments. The last two are per-activity objects from the
                // ActivityComponent helpers, so their order must match the StaticLevelViewModel
                // constructor.
                return new StaticLevelViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.cheatsManager.get(), singletonComponent.responseCache.get(), singletonComponent.songLibrary.get(), singletonComponent.assetManager.get(), singletonComponent.networkUtils.get(), singletonComponent.cachedFileStore.get(), singletonComponent.pitchDetector.get(), ActivityComponent.getKaraokeController(activityComponent), ActivityComponent.getSuccessSoundPlayer(activityComponent));

            case 47: // com.melnora.simplysingdroid.ui.temp.VideoScreenOverlayViewModel
                // This constructor takes no dependencies at all, so creating this view model reads
                // nothing from either component.
                return new VideoScreenOverlayViewModel();

            case 48: // com.melnora.simplysingdroid.ui.video.VideoViewModel
                return new VideoViewModel(ContextModule.provideApplication(singletonComponent.context), activityComponent.savedStateHandle, singletonComponent.accountManager.get(), singletonComponent.analyticsLogger.get(), singletonComponent.assetManager.get(), singletonComponent.cheatsManager.get(), singletonComponent.networkUtils.get(), singletonComponent.analyticsPreferences.get());

            case 49: // com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHabitualPitchViewModel
                // Unlike the other vocal range cases, 50 to 52, this constructor takes no
                // savedStateHandle. It still takes the success sound player from the activity.
                return new DalteZaHabitualPitchViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), singletonComponent.cheatsManager.get(), singletonComponent.pitchDetector.get(), ActivityComponent.getSuccessSoundPlayer(activityComponent), singletonComponent.accountManager.get());

            case 50: // com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHeyViewModel
                // At ten arguments, this is the longest of the vocal range cases. It is the only
                // one of them that also receives transpositionSolver and analyticsPreferences.
                return new DalteZaHeyViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.cheatsManager.get(), singletonComponent.pitchDetector.get(), ActivityComponent.getSuccessSoundPlayer(activityComponent), singletonComponent.experimentsManager.get(), singletonComponent.accountManager.get(), singletonComponent.transpositionSolver.get(), singletonComponent.analyticsPreferences.get());

            case 51: // com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHummmViewModel
                return new DalteZaHummmViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.cheatsManager.get(), singletonComponent.pitchDetector.get(), ActivityComponent.getSuccessSoundPlayer(activityComponent), singletonComponent.experimentsManager.get(), singletonComponent.accountManager.get());

            case 52: // com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaWoohooViewModel
                // Unlike cases 49 to 51, this case passes no accountManager.
                return new DalteZaWoohooViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.cheatsManager.get(), singletonComponent.pitchDetector.get(), ActivityComponent.getSuccessSoundPlayer(activityComponent), singletonComponent.experimentsManager.get());

            case 53: // com.melnora.simplysingdroid.ui.profile.WhoIsSingingViewModel
                return new WhoIsSingingViewModel(ContextModule.provideApplication(singletonComponent.context), singletonComponent.analyticsLogger.get(), activityComponent.savedStateHandle, singletonComponent.cachedFileStore.get(), singletonComponent.accountManager.get(), singletonComponent.libraryLoader.get());

            default:
                // Reached for any index outside 0 to 53. The AssertionError carries the offending
                // index as its message, which identifies the bad value without further logging.
                throw new AssertionError(index);
        }
    }
}
