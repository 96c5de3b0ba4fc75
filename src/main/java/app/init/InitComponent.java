/*
 * The activity-level component: it tells the view-model factory which view model classes are
 * injected and keeps its two parent scopes. viewModelKeys returns the class names that
 * ActivityComponent's provider map also holds, in the same order, so position n in the set is the
 * name given index n there. The two lists are maintained separately, so a name added to one has to
 * be added to the other with a matching position. Its parents are public, so code given this
 * component can reach both the application singletons and the retained scope.
 */
package app.init;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.internal.GeneratedComponent;

import viewmodel.ViewModelFactoryEntryPoint;

/** The activity component: names the view models its factory builds. */
public final class InitComponent implements GeneratedComponent, ViewModelFactoryEntryPoint {
    /**
     * The application-wide component above this one, public so that holders of this component can
     * reach the singletons.
     */
    public final ApplicationComponent applicationComponent;
    /**
     * The retained component this one was created under; unlike this component, it survives the
     * activity's configuration changes.
     */
    public final InitEntryPoint retainedComponent;

    /**
     * Stores both parents as given; nothing here checks that retainedComponent.module is this
     * applicationComponent, so the caller has to pair them correctly.
     */
    public InitComponent(ApplicationComponent applicationComponent, InitEntryPoint retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Builds a new ImmutableSet on every call. ImmutableSet.of keeps the given order, drops any
     * repeated name and throws NullPointerException on a null element, so a duplicated entry would
     * silently shrink the set instead of failing.
     */
    @Override
    public ImmutableSet<String> viewModelKeys() {
        // 54 names, one for each index 0 to 53 in ActivityComponent's map; keep the order
        // identical when inserting a view model.
        return ImmutableSet.of(
                "com.melnora.simplysingdroid.ui.account.AccountScreenViewModel",
                "com.melnora.simplysingdroid.ui.profile.AddProfileViewModel",
                "com.melnora.simplysingdroid.ui.purchase.AdultVerificationViewModel",
                "com.melnora.simplysingdroid.ui.library.AllSectionSongsViewModel",
                "com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel",
                "com.melnora.simplysingdroid.ui.cheats.CheatsConfigViewModel",
                "com.melnora.simplysingdroid.ui.cheats.CheatsContainerViewModel",
                "com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel",
                "com.melnora.simplysingdroid.ui.cheats.CheatsTestsJsonViewModel",
                "com.melnora.simplysingdroid.ui.cheats.CheatsViewModel",
                "com.melnora.simplysingdroid.ui.feedback.CourseFeedbackViewModel",
                "com.melnora.simplysingdroid.ui.account.DeleteAccountViewModel",
                "com.melnora.simplysingdroid.ui.profile.EditProfileViewModel",
                "com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel",
                "com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel",
                "com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel",
                "com.melnora.simplysingdroid.ui.video.HighNotesVocalLimitsVideoViewModel",
                "com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel",
                "com.melnora.simplysingdroid.ui.journey.JourneyViewModel",
                "com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel",
                "com.melnora.simplysingdroid.ui.library.LibraryViewModel",
                "com.melnora.simplysingdroid.ui.loading.LoadingViewModel",
                "com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel",
                "com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel",
                "com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel",
                "com.melnora.simplysingdroid.ui.onboarding.OnboardingExpectationViewModel",
                "com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel",
                "com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel",
                "com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel",
                "com.melnora.simplysingdroid.ui.onboarding.OnboardingVoiceTypeViewModel",
                "com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel",
                "com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel",
                "com.melnora.simplysingdroid.ui.purchase.PrePaywallPellaLiaViewModel",
                "com.melnora.simplysingdroid.ui.profile.ProfileImageCircleViewModel",
                "com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel",
                "com.melnora.simplysingdroid.ui.profile.SelectProfileAvatarViewModel",
                "com.melnora.simplysingdroid.ui.settings.SettingsViewModel",
                "com.melnora.simplysingdroid.ui.login.SignInViewModel",
                "com.melnora.simplysingdroid.ui.video.SimpleVideoViewModel",
                "com.melnora.simplysingdroid.ui.journey.pellalia.PellaLiaViewModel",
                "com.melnora.simplysingdroid.ui.library.SongRequestViewModel",
                "com.melnora.simplysingdroid.ui.library.SongResultViewModel",
                "com.melnora.simplysingdroid.ui.game.song.SongViewModel",
                "com.melnora.simplysingdroid.ui.speech.SpeechCelebrationViewModel",
                "com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel",
                "com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel",
                "com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel",
                "com.melnora.simplysingdroid.ui.temp.VideoScreenOverlayViewModel",
                "com.melnora.simplysingdroid.ui.video.VideoViewModel",
                "com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHabitualPitchViewModel",
                "com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHeyViewModel",
                "com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHummmViewModel",
                "com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaWoohooViewModel",
                "com.melnora.simplysingdroid.ui.profile.WhoIsSingingViewModel");
    }
}
