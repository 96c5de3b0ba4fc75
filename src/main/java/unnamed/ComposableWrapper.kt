/*
 * Replays one of several screen composables with arguments captured earlier: it is built with up
 * to three values, two flag words and a variant number, and each call with a Composer casts the
 * values and forwards them to the composable that the variant picks. The secondary constructors
 * only move their arguments into first, second and third, so which slot holds what depends on the
 * constructor used. The file suppression covers the unchecked function-type casts in invoke; such
 * a cast checks only the erased function interface, so a lambda with the wrong parameter types
 * fails later, when it is called.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import com.melnora.simplysingdroid.model.onboarding.OnboardingQuestionConfig
import com.melnora.simplysingdroid.ui.account.AccountScreenViewModel
import com.melnora.simplysingdroid.ui.account.DeleteAccountViewModel
import com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel
import com.melnora.simplysingdroid.ui.library.SongRequestViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingExpectationViewModel
import com.melnora.simplysingdroid.ui.profile.AddProfileViewModel
import com.melnora.simplysingdroid.ui.profile.SelectProfileAvatarViewModel
import com.melnora.simplysingdroid.ui.purchase.AdultVerificationViewModel
import com.melnora.simplysingdroid.ui.settings.SettingsViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechCelebrationViewModel
import app.screens.ScreenComposables
import audio.pitch.VoiceType
import screens.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.navigation.NavigationDestination
import auth.AuthScreens
import feedback.FeedbackScreens
import screens.JourneyScreens
import screens.SessionScreens
import screens.CoroutineLaunchers

/**
 * Calls one of several composables again with the arguments it captured; [variant] selects which
 * one and how [first], [second], [third], [firstFlags] and [secondFlags] are passed.
 */
class ComposableWrapper(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val firstFlags: Int,
    @JvmField val secondFlags: Int,
    @JvmField val variant: Int,
) : (Composer, Int) -> Unit {

    /**
     * Stores modifier as first, where the cases read a Modifier from. Because its third parameter
     * is more specific than Any?, a call whose third argument is statically a Modifier resolves to
     * this constructor rather than the primary one.
     */
    constructor(
        second: Any?,
        third: Any?,
        modifier: Modifier,
        firstFlags: Int,
        secondFlags: Int,
        variant: Int
    ) : this(modifier, second, third, firstFlags, secondFlags, variant)

    // The last argument only tells this overload apart from the primary constructor.
    constructor(
        second: Any?,
        first: Any?,
        third: Any?,
        firstFlags: Int,
        secondFlags: Int,
        variant: Int,
        marker: Int
    ) : this(first, second, third, firstFlags, secondFlags, variant)

    // The incoming change flags are not used; the captured ones are passed on instead.
    override fun invoke(composer: Composer, changed: Int) {
        // Each case casts first, second and third to the chosen composable's parameter types in
        // that composable's own order; for example, variant 22 passes second as the String? and
        // first as the navigation callback. Values with no case, such as 15 or 17, reach the else
        // branch.
        when (variant) {
            // Every case passes updateChangedFlags(firstFlags or 1), which first sets the lowest
            // bit of the captured flags (6 becomes 7, and 7 stays 7), and passes secondFlags
            // unchanged.
            12 -> AuthScreens.AccountScreen(second as (NavigationDestination) -> Unit, first as Modifier?, third as AccountScreenViewModel?, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            13 -> AuthScreens.AuthPopup(first as Modifier?, second as DeleteAccountViewModel?, third as (NavigationDestination) -> Unit, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            14 -> FeedbackScreens.HowItWorksScreen(first as Modifier?, second as (NavigationDestination) -> Unit, third as NonOptinersPollViewModel?, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            16 -> JourneyScreens.CallbackScreen(second as (NavigationDestination) -> Unit, first as Modifier?, third as LibrarySearchViewModel?, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            18 -> SessionScreens.ContinueScreen(first as () -> Unit, second as () -> Unit, third as SongRequestViewModel?, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            19 -> JourneyScreens.InfoScreen(second as () -> Unit, first as Modifier?, third as BaseSimplyViewModel?, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            // Here first and third are cast to non-null types, so a null in either throws before
            // the composable is called.
            20 -> ComposeUtils.OnboardingExpectationScreen(first as Modifier, second as () -> Unit, third as OnboardingExpectationViewModel, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            21 -> ComposeUtils.QuestionScreen(second as OnboardingQuestionConfig, third as (Any?) -> Unit, first as Modifier?, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            22 -> SessionScreens.AvatarScreen(second as String?, first as (NavigationDestination) -> Unit, third as AddProfileViewModel?, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            23 -> SessionScreens.DoubleChoiceScreen(first as (NavigationDestination) -> Unit, second as (String) -> Unit, third as SelectProfileAvatarViewModel?, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            24 -> SessionScreens.TwoActionScreen(first as () -> Unit, second as () -> Unit, third as AdultVerificationViewModel?, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            25 -> {
                // Both strings are cast to non-null String, so a null second or third throws
                // before TitledText runs.
                val text = second as String
                val detail = third as String
                CoroutineLaunchers.TitledText(first as Modifier, text, detail, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            }
            // Calls the ComposeUtils in app.ui, not the one imported from screens that variants 20
            // and 21 use.
            26 -> app.ui.ComposeUtils.ActionScreen(first as (NavigationDestination) -> Unit, second as () -> Unit, third as SettingsViewModel?, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            27 -> ScreenComposables.VoiceTypeScreen(first as VoiceType?, second as () -> Unit, third as SpeechCelebrationViewModel?, composer, updateChangedFlags(firstFlags or 1), secondFlags)
            // The library cases wait in ComposableWrapper.library.kt, the screens not written yet in
            // ComposableWrapper.pending.kt.
            else -> throw IllegalStateException("ComposableWrapper variant $variant is not built")
        }
    }
}
