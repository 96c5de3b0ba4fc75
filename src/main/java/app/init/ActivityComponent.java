/*
 * Builds the objects scoped to a single view model. It holds the application, retained-activity
 * and view-model-scope objects handed in by its creator, and makes two unscoped helpers from the
 * application's context and shared services. It also answers the view-model factory's lookup with
 * a map from view model class name to a provider. Every provider in that map gets both the
 * application component and this component, so what it builds can reach the application-wide
 * singletons and this view model's saved state and lifecycle. Nothing here is cached: each getter
 * builds new objects on every call.
 */
package app.init;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.melody.ui.KaraokeController;
import app.sound.SuccessSoundPlayer;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/** The view-model component: one per view model, with that view model's saved state. */
public final class ActivityComponent implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Source of the application context and the scoped service providers that both static getters
     * read; every map entry is also handed this reference.
     */
    public final ApplicationComponent singletonComponent;
    /**
     * The activity-retained component this one was created under; it is public, so code holding
     * this component can reach the retained scope through it.
     */
    public final InitEntryPoint retainedComponent;
    /**
     * Saved state of the one view model this component serves; a navigation entry's arguments
     * reach that view model through it.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Lifecycle of that same view model, for objects that need to act when the view model is
     * cleared.
     */
    public final ViewModelLifecycle viewModelLifecycle;

    /**
     * Stores the four references as given, with no null checks, so a null parent only shows up
     * when a getter or a map provider later dereferences it.
     */
    public ActivityComponent(ApplicationComponent singletonComponent, InitEntryPoint retainedComponent,
                             SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    /**
     * Takes the component as an argument instead of using this. Each call makes a new
     * KaraokeController, but the file store and asset manager it receives are the application's
     * single shared instances, because their providers are DoubleCheck-wrapped.
     */
    public static KaraokeController getKaraokeController(ActivityComponent component) {
        ApplicationComponent app = component.singletonComponent;
        // The context is read straight from the context module, not through a provider; the two
        // get() calls build the store and the asset manager on first use, so the first controller
        // made may trigger their construction.
        return new KaraokeController(app.contextModule.context, app.cachedFileStoreProvider.get(), app.assetManagerProvider.get());
    }

    /**
     * Unscoped like the controller: each call returns a new SuccessSoundPlayer built only from the
     * application context, so no two callers share one player.
     */
    public static SuccessSoundPlayer getSuccessSoundPlayer(ActivityComponent component) {
        return new SuccessSoundPlayer(component.singletonComponent.contextModule.context);
    }

    /**
     * Builds a fresh HashMap and fresh providers on every call rather than caching them, so
     * changes a caller makes to the returned map never reach later lookups.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // Keys are fully qualified view model class names and match InitComponent.viewModelKeys,
        // which lists the same 54 names in the same order. The trailing index runs from 0 to 53 in
        // key order and is the only argument that differs between entries, so it alone tells the
        // providers apart. A new view model needs a key here with the next free index and the same
        // name in that set.
        map.put("com.melnora.simplysingdroid.ui.account.AccountScreenViewModel", new ViewModelFactory(singletonComponent, this, 0));
        map.put("com.melnora.simplysingdroid.ui.profile.AddProfileViewModel", new ViewModelFactory(singletonComponent, this, 1));
        map.put("com.melnora.simplysingdroid.ui.purchase.AdultVerificationViewModel", new ViewModelFactory(singletonComponent, this, 2));
        map.put("com.melnora.simplysingdroid.ui.library.AllSectionSongsViewModel", new ViewModelFactory(singletonComponent, this, 3));
        map.put("com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel", new ViewModelFactory(singletonComponent, this, 4));
        map.put("com.melnora.simplysingdroid.ui.cheats.CheatsConfigViewModel", new ViewModelFactory(singletonComponent, this, 5));
        map.put("com.melnora.simplysingdroid.ui.cheats.CheatsContainerViewModel", new ViewModelFactory(singletonComponent, this, 6));
        map.put("com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel", new ViewModelFactory(singletonComponent, this, 7));
        map.put("com.melnora.simplysingdroid.ui.cheats.CheatsTestsJsonViewModel", new ViewModelFactory(singletonComponent, this, 8));
        map.put("com.melnora.simplysingdroid.ui.cheats.CheatsViewModel", new ViewModelFactory(singletonComponent, this, 9));
        map.put("com.melnora.simplysingdroid.ui.feedback.CourseFeedbackViewModel", new ViewModelFactory(singletonComponent, this, 10));
        map.put("com.melnora.simplysingdroid.ui.account.DeleteAccountViewModel", new ViewModelFactory(singletonComponent, this, 11));
        map.put("com.melnora.simplysingdroid.ui.profile.EditProfileViewModel", new ViewModelFactory(singletonComponent, this, 12));
        map.put("com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel", new ViewModelFactory(singletonComponent, this, 13));
        // Index 14 is the feedback view model that ScreenActionLambda reports its close button to.
        map.put("com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel", new ViewModelFactory(singletonComponent, this, 14));
        map.put("com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel", new ViewModelFactory(singletonComponent, this, 15));
        map.put("com.melnora.simplysingdroid.ui.video.HighNotesVocalLimitsVideoViewModel", new ViewModelFactory(singletonComponent, this, 16));
        map.put("com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel", new ViewModelFactory(singletonComponent, this, 17));
        map.put("com.melnora.simplysingdroid.ui.journey.JourneyViewModel", new ViewModelFactory(singletonComponent, this, 18));
        map.put("com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel", new ViewModelFactory(singletonComponent, this, 19));
        map.put("com.melnora.simplysingdroid.ui.library.LibraryViewModel", new ViewModelFactory(singletonComponent, this, 20));
        map.put("com.melnora.simplysingdroid.ui.loading.LoadingViewModel", new ViewModelFactory(singletonComponent, this, 21));
        map.put("com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel", new ViewModelFactory(singletonComponent, this, 22));
        map.put("com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel", new ViewModelFactory(singletonComponent, this, 23));
        map.put("com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel", new ViewModelFactory(singletonComponent, this, 24));
        map.put("com.melnora.simplysingdroid.ui.onboarding.OnboardingExpectationViewModel", new ViewModelFactory(singletonComponent, this, 25));
        map.put("com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel", new ViewModelFactory(singletonComponent, this, 26));
        map.put("com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel", new ViewModelFactory(singletonComponent, this, 27));
        map.put("com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel", new ViewModelFactory(singletonComponent, this, 28));
        map.put("com.melnora.simplysingdroid.ui.onboarding.OnboardingVoiceTypeViewModel", new ViewModelFactory(singletonComponent, this, 29));
        map.put("com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel", new ViewModelFactory(singletonComponent, this, 30));
        map.put("com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel", new ViewModelFactory(singletonComponent, this, 31));
        map.put("com.melnora.simplysingdroid.ui.purchase.PrePaywallPellaLiaViewModel", new ViewModelFactory(singletonComponent, this, 32));
        map.put("com.melnora.simplysingdroid.ui.profile.ProfileImageCircleViewModel", new ViewModelFactory(singletonComponent, this, 33));
        map.put("com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel", new ViewModelFactory(singletonComponent, this, 34));
        map.put("com.melnora.simplysingdroid.ui.profile.SelectProfileAvatarViewModel", new ViewModelFactory(singletonComponent, this, 35));
        map.put("com.melnora.simplysingdroid.ui.settings.SettingsViewModel", new ViewModelFactory(singletonComponent, this, 36));
        map.put("com.melnora.simplysingdroid.ui.login.SignInViewModel", new ViewModelFactory(singletonComponent, this, 37));
        map.put("com.melnora.simplysingdroid.ui.video.SimpleVideoViewModel", new ViewModelFactory(singletonComponent, this, 38));
        map.put("com.melnora.simplysingdroid.ui.journey.pellalia.PellaLiaViewModel", new ViewModelFactory(singletonComponent, this, 39));
        map.put("com.melnora.simplysingdroid.ui.library.SongRequestViewModel", new ViewModelFactory(singletonComponent, this, 40));
        map.put("com.melnora.simplysingdroid.ui.library.SongResultViewModel", new ViewModelFactory(singletonComponent, this, 41));
        map.put("com.melnora.simplysingdroid.ui.game.song.SongViewModel", new ViewModelFactory(singletonComponent, this, 42));
        map.put("com.melnora.simplysingdroid.ui.speech.SpeechCelebrationViewModel", new ViewModelFactory(singletonComponent, this, 43));
        map.put("com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel", new ViewModelFactory(singletonComponent, this, 44));
        map.put("com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel", new ViewModelFactory(singletonComponent, this, 45));
        map.put("com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel", new ViewModelFactory(singletonComponent, this, 46));
        map.put("com.melnora.simplysingdroid.ui.temp.VideoScreenOverlayViewModel", new ViewModelFactory(singletonComponent, this, 47));
        map.put("com.melnora.simplysingdroid.ui.video.VideoViewModel", new ViewModelFactory(singletonComponent, this, 48));
        // Indices follow this list's order, not the alphabetical order of the names; for example,
        // the four DalteZa view models come after VideoViewModel and take 49 to 52. To find an
        // index, read it here.
        map.put("com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHabitualPitchViewModel", new ViewModelFactory(singletonComponent, this, 49));
        map.put("com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHeyViewModel", new ViewModelFactory(singletonComponent, this, 50));
        map.put("com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHummmViewModel", new ViewModelFactory(singletonComponent, this, 51));
        map.put("com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaWoohooViewModel", new ViewModelFactory(singletonComponent, this, 52));
        // WhoIsSingingViewModel takes 53, the last index; an entry appended after it would take
        // 54.
        map.put("com.melnora.simplysingdroid.ui.profile.WhoIsSingingViewModel", new ViewModelFactory(singletonComponent, this, 53));
        return map;
    }
}
